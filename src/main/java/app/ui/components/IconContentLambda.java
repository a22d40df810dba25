/*
 * Composable content lambda that draws the captured ImageVector through IconKt.Icon_ww6aTOc, with
 * kind picking the variant: kind 0 keeps the icon's default tint, while kind 1 and every other
 * value tint it with the MaterialTheme color scheme's primary color. Each branch first checks the
 * changed flags and skips when Compose allows it, otherwise it draws the icon between optional
 * trace start and end events. The three branches differ only in trace key, trace label and tint.
 */
package app.ui.components;

import app.compose.material3.ColorSchemeColors;
import app.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the third variant.
     */
    public final int kind;
    public final ImageVector icon;

    public IconContentLambda(ImageVector imageVector, int kind) {
        this.kind = kind;
        this.icon = imageVector;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // With the low two bits equal to 2 and the composer skipping, the body is skipped;
                // for example changed 2 skips while changed 3 always redraws.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1762591825, intValue, -1, "com.fentazo.sadecekurye.core.ui.components.SourceRow.<anonymous> (DocumentSourcePicker.kt:188)");
                    }
                    // Null content description; default mask 12 marks both modifier and tint as
                    // defaults, so the 0L tint passed here is not applied.
                    IconKt.Icon_ww6aTOc(this.icon, null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-588957431, intValue2, -1, "com.fentazo.sadecekurye.feature.settings.presentation.SettingsInfoItem.<anonymous> (SettingsScreen.kt:136)");
                    }
                    // Mask 4 leaves only the modifier defaulted, so the primary color given here
                    // becomes the icon's tint.
                    IconKt.Icon_ww6aTOc(this.icon, null, null, ColorSchemeColors.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable)), composer2, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1525554470, intValue3, -1, "com.fentazo.sadecekurye.feature.settings.presentation.SettingsToggleItem.<anonymous> (SettingsScreen.kt:119)");
                    }
                    IconKt.Icon_ww6aTOc(this.icon, null, null, ColorSchemeColors.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable)), composer3, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
