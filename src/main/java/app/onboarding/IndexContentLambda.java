package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import d8.c0_2;

import s8.ComposableFunction2;

public final class IndexContentLambda implements ComposableFunction2 {
    public final int count;
    public final int page;
    public final boolean enabled;
    public final int changed;

    /**
     * The constructor order is count, page, changed, enabled, but pageIndicator takes count,
     * enabled, page. Swapping these is easy to miss.
     */
    public IndexContentLambda(int count, int page, int changed, boolean enabled) {
        this.count = count;
        this.page = page;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingScreenKt.pageIndicator(this.count, this.enabled, this.page, (Composer) composerArg, updatedFlags);
        return c0_2.a;
    }
}
