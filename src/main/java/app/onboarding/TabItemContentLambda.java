/*
 * Restart lambda that re-runs altBlok with the captured index, count, selection, title and click
 * callback in constructor order, forcing the run by setting bit 1 of the stored changed mask
 * before updateChangedFlags.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabItemContentLambda implements Function2 {
    public final int index;
    public final int count;
    public final boolean selected;
    public final String title;
    public final Function0 onClick;
    public final int changed;

    public TabItemContentLambda(int index, int count, boolean selected, String title, Function0 onClick, int changed) {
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
        // For example, a stored changed of 4 becomes 5 before updateChangedFlags adjusts it for
        // the restarted call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingScreenKt.altBlok(this.index, this.count, this.selected, this.title, this.onClick, (Composer) composerArg, updatedFlags);
        return Unit.INSTANCE;
    }
}
