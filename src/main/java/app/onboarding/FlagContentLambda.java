package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import d8.c0_2;

import s8.ClickAction;
import s8.ComposableFunction2;

/**
 * Restart lambda for topBar. Its fields are passed in the same order as the constructor arguments.
 */
public final class FlagContentLambda implements ComposableFunction2 {
    public final boolean selected;
    public final boolean expanded;
    public final ClickAction onClick;
    public final int changed;

    public FlagContentLambda(boolean selected, boolean expanded, ClickAction onClick, int changed) {
        this.selected = selected;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Bit 1 forces the re-run so topBar does not skip.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingScreenKt.topBar(this.selected, this.expanded, this.onClick, (Composer) composerArg, updatedFlags);
        return c0_2.a;
    }
}
