/*
 * Restart lambda shared by three composables that each take a title and a click callback. kind
 * picks which one invoke re-runs, and every branch forces the run by setting bit 1 of the stored
 * changed mask.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.activejob.ui.ActiveJobScreenKt;

import app.auth2.CourierApplicationScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 onClick;
    public final int changed;

    /**
     * kind comes last in the arguments, after changed; 0 and 1 select their own branches, and any
     * other value reaches ErrorState.
     */
    public TitleContentLambda(String title, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is only cast; the mask passed on comes from the stored changed value, not
        // from the caller.
        int kind = this.kind;
        ((Integer) changedArg).intValue();
        switch (kind) {
            // Kind 0 re-runs primaryButton from the onboarding screen.
            case 0: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingScreenKt.primaryButton(this.title, this.onClick, (Composer) composerArg, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CourierApplicationScreenKt.successScreen(this.title, this.onClick, (Composer) composerArg, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActiveJobScreenKt.ErrorState(this.title, this.onClick, (Composer) composerArg, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
