/*
 * Restart lambda that re-runs pageIndicator with the captured count, page and enabled flag, plus a
 * changed mask with bit 1 set so the call does not skip.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IndexContentLambda implements Function2 {
    public final int count;
    public final int page;
    public final boolean enabled;
    public final int changed;

    /**
     * The argument order differs from the call: the constructor takes changed before enabled,
     * while pageIndicator receives count, enabled, page.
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
        return Unit.INSTANCE;
    }
}
