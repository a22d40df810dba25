/*
 * Replays one of three composables that take default-parameter flags as well as changed flags.
 * Each constructor fixes a variant and spreads its arguments over first, second, third and flag,
 * in the order its branch of invoke reads them. invoke casts them back and calls the composable
 * with the passed Composer, the changed flags with the lowest bit set, and the unchanged
 * defaultFlags. It then returns Unit.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.theme.Theme;
import app.ui.components.DocumentSourcePickerKt;
import app.ui.components.DocumentSourceState;
import app.ui.components.StatesKt;

public final class SkeletonGateUpdateTask implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    /**
     * Bit mask of the parameters left at their defaults. It is passed through unchanged, so the
     * callee fills in the same defaults again.
     */
    public final int defaultFlags;
    public final boolean flag;

    /**
     * 0 is the step cards, 1 the document source sheet, and any other value the skeleton gate.
     */
    public final int variant;

    public SkeletonGateUpdateTask(String text, String text2, Theme theme, boolean flag, int changed, int defaultFlags) {
        this.variant = 0;
        this.first = text;
        this.second = text2;
        this.third = theme;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public SkeletonGateUpdateTask(boolean flag, Modifier modifier, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 placeholder, int changed, int defaultFlags) {
        this.variant = 2;
        this.flag = flag;
        this.first = modifier;
        this.second = content;
        this.third = placeholder;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes variant 1. The text goes to first, the state to second and the modifier to third.
     */
    public SkeletonGateUpdateTask(DocumentSourceState documentSourceState, Modifier modifier, String text, boolean flag, int changed, int defaultFlags) {
        this.variant = 1;
        this.second = documentSourceState;
        this.third = modifier;
        this.first = text;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object first = this.first;
        final boolean flag = this.flag;
        final Object second = this.second;
        final Object third = this.third;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                DeliveryScreen.AdimKartlari((String) first, (String) second, (Theme) third, flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
            case 1:
                DocumentSourcePickerKt.DocumentSourceSheet((DocumentSourceState) second, (Modifier) third, (String) first, flag, "*/*", (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
            default:
                StatesKt.SkeletonGate(flag, (Modifier) first, (kotlin.jvm.functions.Function2) second, (kotlin.jvm.functions.Function2) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
        }
        return unit;
    }
}
