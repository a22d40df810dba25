/*
 * Draws line illustrations on a Compose Canvas. illustration is the shared core: it fills in
 * unspecified colors from the LocalSkTheme theme, derives a stroke width from size, clears the
 * modifier's semantics, and draws through a StrokeIconPainter that is remembered until its inputs
 * change. earningsIllustration, packageIllustration and routeIllustration each remember one icon
 * content object and pass it to illustration. Every composable here opens a restart group, uses a
 * changed mask to decide whether to skip, and registers a lambda that repeats the call.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

public abstract class SkIllustrationsKt {
    /**
     * flags holds a slot per parameter, in this order: modifier (mask 6), size (0x30),
     * primaryColor (0x180), secondaryColor (0xC00), a slot at 0x6000, and content (0x30000).
     * Within a slot, the lower bit means unchanged, the upper bit means changed, and both bits
     * set, as callers use for defaults, counts as unchanged.
     */
    public static final void illustration(androidx.compose.ui.Modifier modifier, float size, long primaryColor, long secondaryColor, functions.ComposableContent content, androidx.compose.runtime.Composer composer, int flags) {
        androidx.compose.ui.Modifier modifier2;
        long primaryColorValue;
        // The restart group opened with this fixed key is closed by the endRestartGroup at the end
        // on every path, whether skipped or not.
        androidx.compose.runtime.Composer composer1 = composer.startRestartGroup(-1614237227);
        int changedFlags;
        // A slot that the caller left at zero is filled by asking the composer; for example, a
        // modifier equal to the stored one gives 2 and a different one gives 4.
        if ((flags & 6) == 0) {
            modifier2 = modifier;
            int changedExtra = composer1.changed(modifier2) ? 4 : 2;
            changedFlags = flags | changedExtra;
        } else {
            modifier2 = modifier;
            changedFlags = flags;
        }

        int flagsWithSize = changedFlags;
        if ((flags & 0x30) == 0) {
            int sizeFlag = composer1.changed(size) ? 32 : 16;
            flagsWithSize |= sizeFlag;
        }

        if ((flags & 0x180) == 0) {
            int primaryColorChanged = composer1.changed(primaryColor) ? 256 : 128;
            flagsWithSize |= primaryColorChanged;
        }

        int secondaryChanged = flagsWithSize;
        if ((flags & 0xC00) == 0) {
            if (composer1.changed(secondaryColor)) {
                secondaryChanged |= 2048;
            } else {
                secondaryChanged |= 1024;
            }
        }

        int modifierChanged = secondaryChanged;
        if ((flags & 0x6000) == 0) {
            // The 0x6000 slot is filled by comparing null, not any parameter, so once null is
            // stored it reports unchanged (8192).
            boolean changed = composer1.changed(null);
            int newFlag = 8192;
            if (changed) {
                newFlag = 16384;
            }
            modifierChanged |= newFlag;
        }

        int contentChanged = modifierChanged;
        if ((0x30000 & flags) == 0) {
            // content is compared with changedInstance, which checks identity rather than equals.
            boolean changed = composer1.changedInstance(content);
            int newFlag = 65536;
            if (changed) {
                newFlag = 131072;
            }
            contentChanged |= newFlag;
        }

        int finalMask = contentChanged;
        // The body is skipped only when the composer is skipping and every slot's unchanged bit is
        // set while bit 0 is clear: 0x12493 keeps bit 0 plus the low bit of each slot, and 74898
        // (0x12492) is that pattern without bit 0. If only size changed, its slot holds 32 rather
        // than 16, the masked value lacks 16, and the body runs.
        if ((contentChanged & 0x12493) != 74898 || !composer1.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1614237227, finalMask, -1, "example.app.core.ui.components.SKGorsel (SKIllustrations.kt:138)");
            }

            app.theme.Theme theme = (app.theme.Theme) composer1.consume(app.theme.SkTheme.LocalSkTheme);
            androidx.compose.ui.graphics.Color.Companion colorCompanion = androidx.compose.ui.graphics.Color.Companion;
            // Color.Unspecified serves as "no color": a color equal to it is replaced by the
            // theme's illustrationPrimary or illustrationSecondary.
            boolean primaryColorUnspecified = androidx.compose.ui.graphics.Color.equals_impl0(primaryColor, colorCompanion.getUnspecified_0d7_KjU());
            if (primaryColorUnspecified) {
                primaryColorValue = theme.colors.illustrationPrimary;
            } else {
                primaryColorValue = primaryColor;
            }

            boolean secondaryColorUnspecified = androidx.compose.ui.graphics.Color.equals_impl0(secondaryColor, colorCompanion.getUnspecified_0d7_KjU());
            long secondaryColorValue = secondaryColorUnspecified ? theme.colors.illustrationSecondary : secondaryColor;
            // Stroke width scales linearly with size; for example, a size of 48 gives about 3.5,
            // and the same number is wrapped as a Dp for the painter.
            float strokeWidth = size * 0.072916664f;
            float strokeWidthDp = androidx.compose.ui.unit.Dp.constructor_impl(strokeWidth);

            composer1.startReplaceGroup(-914194315);
            composer1.startReplaceGroup(247605759);
            Object cachedValue = composer1.rememberedValue();
            androidx.compose.runtime.Composer.Companion companion = androidx.compose.runtime.Composer.Companion;
            Object empty = companion.getEmpty();
            // The semantics callback is created once, while the slot is still empty, and is reused
            // on every later composition because it has no keys.
            if (cachedValue == empty) {
                app.delivery.ReceiverAction action = new app.delivery.ReceiverAction(15);
                cachedValue = action;
                composer1.updateRememberedValue(cachedValue);
            }

            functions.ValueCallback callback = (functions.ValueCallback) cachedValue;
            composer1.endReplaceGroup();

            // Semantics are cleared and replaced on the caller's modifier before the size modifier
            // is chained after them.
            Modifier modifierWithSemantics = androidx.compose.ui.semantics.SemanticsModifierKt.clearAndSetSemantics(modifier2, callback);
            composer1.endReplaceGroup();

            Modifier sizedModifier = androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(modifierWithSemantics, size);

            composer1.startReplaceGroup(247609711);
            // The composer stores compared values in call order, so these four comparisons must
            // keep their order and all run on every composition.
            boolean colorChanged = composer1.changed(secondaryColorValue);
            boolean dpChanged = composer1.changed(strokeWidthDp);
            // content counts as changed only when its slot holds exactly 131072. The three
            // wrappers pass 0x30000, which masks to 0x30000, so for them content never triggers a
            // rebuild.
            boolean contentChanged2 = (0x70000 & finalMask) == 131072 ? true : false;
            boolean primaryChanged = composer1.changed(primaryColorValue);

            Object newValue = composer1.rememberedValue();
            // A new StrokeIconPainter is built when either resolved color, the stroke width or the
            // content flag has changed, or when the slot is empty; otherwise the stored painter is
            // reused as the Canvas draw callback.
            if (colorChanged | dpChanged | contentChanged2 | primaryChanged || newValue == companion.getEmpty()) {
                app.ui.components.StrokeIconPainter painter = new app.ui.components.StrokeIconPainter(secondaryColorValue, strokeWidthDp, content, primaryColorValue);
                cachedValue = painter;
                composer1.updateRememberedValue(cachedValue);
            } else {
                cachedValue = newValue;
            }

            functions.ValueCallback onDraw = (functions.ValueCallback) cachedValue;
            composer1.endReplaceGroup();

            androidx.compose.foundation.CanvasKt.Canvas(sizedModifier, onDraw, composer1, 0);

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }

        // endRestartGroup returns null when no restart scope is needed. Otherwise the scope gets a
        // fresh SkGorselRecomposer built with the original flags, not the computed mask, so the
        // rerun redoes the change checks.
        androidx.compose.runtime.ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui.components.SkGorselRecomposer(modifier2, size, primaryColor, secondaryColor, content, flags));
        }
    }

    /**
     * Draws the illustration with the remembered PenIcon content. Although size comes first in the
     * parameter list, the flag slots follow illustration's order, with modifier first and then
     * size. Bit 1 of extraFlags marks the modifier as defaulted.
     */
    public static final void earningsIllustration(float size, androidx.compose.ui.Modifier modifier, long primaryColor, long secondaryColor, androidx.compose.runtime.Composer composer, int flags, int extraFlags) {
        androidx.compose.ui.Modifier modifier2;
        long primaryColorValue;
        androidx.compose.runtime.Composer composer1 = composer.startRestartGroup(1815760016);

        int changedFlags = flags;
        // With the default bit set, the modifier slot is forced to 6, which counts as unchanged,
        // so it cannot trigger the body.
        if ((extraFlags & 1) != 0) {
            modifier2 = modifier;
            changedFlags = flags | 6;
        } else if ((flags & 6) == 0) {
            modifier2 = modifier;
            int modifierChanged = composer1.changed(modifier2) ? 4 : 2;
            changedFlags = flags | modifierChanged;
        } else {
            modifier2 = modifier;
        }

        if ((flags & 0x30) == 0) {
            int sizeChanged = composer1.changed(size) ? 32 : 16;
            changedFlags |= sizeChanged;
        }

        // 0x6D80 marks the primary, secondary and 0x6000 slots as unchanged, so only bit 0, the
        // modifier slot and the size slot decide skipping. For example, flags 0 with an unchanged
        // modifier and size gives 0x6D92, which masks to 0x2492, so the body may skip.
        int mask = changedFlags | 0x6D80;
        if ((mask & 0x2493) != 0x2492 || !composer1.getSkipping()) {
            androidx.compose.ui.Modifier modifierToUse;
            if ((extraFlags & 1) != 0) {
                modifierToUse = androidx.compose.ui.Modifier.Companion;
            } else {
                modifierToUse = modifier2;
            }

            // Both colors become Color.Unspecified whatever was passed in, so illustration takes
            // them from the theme.
            primaryColorValue = androidx.compose.ui.graphics.Color.Companion.getUnspecified_0d7_KjU();
            androidx.compose.ui.graphics.Color.Companion secondaryColorCompanion = androidx.compose.ui.graphics.Color.Companion;
            long secondaryColor2 = secondaryColorCompanion.getUnspecified_0d7_KjU();
            primaryColor = primaryColorValue;
            // modifier2 and both colors are reassigned here, so when the body runs the restart
            // lambda below captures these resolved values.
            modifier2 = modifierToUse;
            secondaryColor = secondaryColor2;

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1815760016, mask, -1, "example.app.core.ui.components.SKKazancGorseli (SKIllustrations.kt:114)");
            }

            composer1.startReplaceGroup(1019860337);
            Object cachedValue = composer1.rememberedValue();
            androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
            Object empty = composerCompanion.getEmpty();
            // The PenIcon singleton is stored on first composition and read back afterwards.
            if (cachedValue == empty) {
                cachedValue = app.ui.components.PenIcon.INSTANCE;
                composer1.updateRememberedValue(cachedValue);
            }

            functions.ComposableContent iconContent = (functions.ComposableContent) cachedValue;
            composer1.endReplaceGroup();

            // The first five slots pass through as they are, bit 0 is dropped by masking with 14,
            // and content is declared unchanged with 0x30000, which also keeps illustration from
            // rebuilding its painter for content.
            illustration(modifier2, size, primaryColor, secondaryColor, iconContent, composer1, (mask & 14) | 0x30000 | (mask & 112) | (mask & 896) | (mask & 7168) | (mask & 57344));

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Repeats this call with the original flags and extraFlags, passing 1 as the last
            // argument, where packageIllustration passes 2 and routeIllustration passes 0.
            scope.updateScope(new app.ui.components.SlotLambda(size, modifier2, primaryColor, secondaryColor, flags, extraFlags, 1));
        }
    }

    /**
     * Follows the same steps as earningsIllustration, but with the ListIcon content, its own group
     * keys and 2 as the last restart argument.
     */
    public static final void packageIllustration(float size, androidx.compose.ui.Modifier modifier, long primaryColor, long secondaryColor, androidx.compose.runtime.Composer composer, int flags, int extraFlags) {
        androidx.compose.ui.Modifier modifier2;
        long primaryColorValue;
        androidx.compose.runtime.Composer composer1 = composer.startRestartGroup(411264037);

        int changedFlags = flags;
        if ((extraFlags & 1) != 0) {
            modifier2 = modifier;
            changedFlags = flags | 6;
        } else if ((flags & 6) == 0) {
            modifier2 = modifier;
            int modifierChanged = composer1.changed(modifier2) ? 4 : 2;
            changedFlags = flags | modifierChanged;
        } else {
            modifier2 = modifier;
        }

        if ((flags & 0x30) == 0) {
            int sizeChanged = composer1.changed(size) ? 32 : 16;
            changedFlags |= sizeChanged;
        }

        // As in earningsIllustration, both colors and the 0x6000 slot are marked unchanged, so
        // only bit 0, the modifier and the size decide skipping.
        int mask = changedFlags | 0x6D80;
        if ((mask & 0x2493) != 0x2492 || !composer1.getSkipping()) {
            androidx.compose.ui.Modifier modifierToUse;
            if ((extraFlags & 1) != 0) {
                modifierToUse = androidx.compose.ui.Modifier.Companion;
            } else {
                modifierToUse = modifier2;
            }

            // The caller's colors are replaced by Color.Unspecified here too, leaving both to the
            // theme.
            primaryColorValue = androidx.compose.ui.graphics.Color.Companion.getUnspecified_0d7_KjU();
            androidx.compose.ui.graphics.Color.Companion colorCompanion = androidx.compose.ui.graphics.Color.Companion;
            long secondaryColorDefault = colorCompanion.getUnspecified_0d7_KjU();
            primaryColor = primaryColorValue;
            modifier2 = modifierToUse;
            secondaryColor = secondaryColorDefault;

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(411264037, mask, -1, "example.app.core.ui.components.SKPaketGorseli (SKIllustrations.kt:54)");
            }

            composer1.startReplaceGroup(2134682021);
            Object cachedValue = composer1.rememberedValue();
            androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
            Object empty = composerCompanion.getEmpty();
            if (cachedValue == empty) {
                cachedValue = app.ui.components.ListIcon.INSTANCE;
                composer1.updateRememberedValue(cachedValue);
            }

            functions.ComposableContent iconContent = (functions.ComposableContent) cachedValue;
            composer1.endReplaceGroup();

            illustration(modifier2, size, primaryColor, secondaryColor, iconContent, composer1, (mask & 14) | 0x30000 | (mask & 112) | (mask & 896) | (mask & 7168) | (mask & 57344));

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui.components.SlotLambda(size, modifier2, primaryColor, secondaryColor, flags, extraFlags, 2));
        }
    }

    /**
     * Works like the other two wrappers, with the DotsIcon content, except that primaryColor is
     * kept: only when the value-4 bit of extraFlags is set is it reset to Unspecified.
     */
    public static final void routeIllustration(float size, androidx.compose.ui.Modifier modifier, long primaryColor, long secondaryColor, androidx.compose.runtime.Composer composer, int flags, int extraFlags) {
        Modifier modifier2;
        androidx.compose.runtime.Composer composer1 = composer.startRestartGroup(-18735080);

        int changedFlags = flags;
        if ((extraFlags & 1) != 0) {
            modifier2 = modifier;
            changedFlags = flags | 6;
        } else if ((flags & 6) == 0) {
            modifier2 = modifier;
            int modifierChanged = composer1.changed(modifier2) ? 4 : 2;
            changedFlags = flags | modifierChanged;
        } else {
            modifier2 = modifier;
        }

        if ((flags & 0x30) == 0) {
            int sizeChanged = composer1.changed(size) ? 32 : 16;
            changedFlags |= sizeChanged;
        }

        // A defaulted primary color fills its slot with 0x180; otherwise the composer compares it,
        // giving 256 if it changed and 128 if not.
        if ((extraFlags & 4) != 0) {
            changedFlags |= 0x180;
        } else if ((changedFlags & 0x180) == 0) {
            boolean primaryChanged = composer1.changed(primaryColor);
            int primaryChangedFlag = primaryChanged ? 256 : 128;
            changedFlags |= primaryChangedFlag;
        }

        // 0x6C00 marks only the secondary and 0x6000 slots as unchanged, so here a changed primary
        // color (256) also breaks the 0x2492 match and runs the body.
        int mask = changedFlags | 0x6C00;
        if ((mask & 0x2493) != 0x2492 || !composer1.getSkipping()) {
            Modifier modifierToUse;
            if ((extraFlags & 1) != 0) {
                modifierToUse = androidx.compose.ui.Modifier.Companion;
            } else {
                modifierToUse = modifier2;
            }

            if ((extraFlags & 4) != 0) {
                primaryColor = androidx.compose.ui.graphics.Color.Companion.getUnspecified_0d7_KjU();
            }

            // The secondary color is always reset to Color.Unspecified, so illustration always
            // takes it from the theme.
            secondaryColor = androidx.compose.ui.graphics.Color.Companion.getUnspecified_0d7_KjU();
            modifier2 = modifierToUse;

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-18735080, mask, -1, "example.app.core.ui.components.SKRotaGorseli (SKIllustrations.kt:80)");
            }

            composer1.startReplaceGroup(527565817);
            Object cachedValue = composer1.rememberedValue();
            androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
            Object empty = composerCompanion.getEmpty();
            if (cachedValue == empty) {
                cachedValue = app.ui.components.DotsIcon.INSTANCE;
                composer1.updateRememberedValue(cachedValue);
            }

            functions.ComposableContent iconContent = (functions.ComposableContent) cachedValue;
            composer1.endReplaceGroup();

            illustration(modifier2, size, primaryColor, secondaryColor, iconContent, composer1, (mask & 14) | 0x30000 | (mask & 112) | (mask & 896) | (mask & 7168) | (mask & 57344));

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Because modifier2 and the colors were reassigned in the body, the lambda captures
            // the resolved values, such as Modifier.Companion for a defaulted modifier, and passes
            // 0 as the last argument.
            scope.updateScope(new app.ui.components.SlotLambda(size, modifier2, primaryColor, secondaryColor, flags, extraFlags, 0));
        }
    }

    // Open path: up from y = 20 to endY, across to endX, then back down to y = 20, all scaled by size.
    public static final androidx.compose.ui.graphics.Path createArrowPath(float size, float startX, float endY, float endX) {
        // For example, size 2, startX 1, endY 5 and endX 3 moves to (2, 40), draws to (2, 10),
        // then to (6, 10), then down to (6, 40); a size of 0 collapses every point to the origin.
        androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
        float startXValue = startX * size;
        float startYValue = size * 20.0f;
        path.moveTo(startXValue, startYValue);

        float endYValue = endY * size;
        path.lineTo(startXValue, endYValue);

        float endXValue = endX * size;
        path.lineTo(endXValue, endYValue);

        path.lineTo(endXValue, startYValue);
        return path;
    }
}
