package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import d8.c0_2;

import s8.ClickAction;
import s8.ComposableFunction2;

/**
 * Restart lambda for altBlok. All five captured arguments pass through unchanged, and bit 1 forces
 * the call to run.
 */
public final class TabItemContentLambda implements ComposableFunction2 {
    public final int index;
    public final int count;
    public final boolean selected;
    public final String title;
    public final ClickAction onClick;
    public final int changed;

    public TabItemContentLambda(int index, int count, boolean selected, String title, ClickAction onClick, int changed) {
        this.index = index;
        this.count = count;
        this.selected = selected;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingScreenKt.altBlok(this.index, this.count, this.selected, this.title, this.onClick, (Composer) composerArg, updatedFlags);
        return c0_2.a;
    }
}
