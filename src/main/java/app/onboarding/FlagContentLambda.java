package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TopBar. Its fields are passed in the same order as the constructor arguments.
 */
public final class FlagContentLambda implements Function2 {
    public final boolean selected;
    public final boolean expanded;
    public final Function0 onClick;
    public final int changed;

    public FlagContentLambda(boolean selected, boolean expanded, Function0 onClick, int changed) {
        this.selected = selected;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Bit 1 forces the re-run so TopBar does not skip.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingScreenKt.TopBar(this.selected, this.expanded, this.onClick, (Composer) composerArg, updatedFlags);
        return Unit.INSTANCE;
    }
}
