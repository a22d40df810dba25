/*
 * Restart lambda for two composables that take a weight: kind 0 re-runs onboardingVisual and kind
 * 1 re-runs ProfileRow. invoke casts value and modifier back to the types its constructor stored,
 * then passes the stored changed mask with bit 1 set so the call is not skipped.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.di2.MainScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two call shapes. The constructor fixes kind, and value and modifier change type
 * with it: an IntroVisual and a Modifier for kind 0, a String and a Function0 for kind 1.
 */
public final class WeightedContentLambda implements Function2 {
    public final int kind;
    public final Object value;
    /**
     * Passed second to onboardingVisual but third to ProfileRow.
     */
    public final float weight;
    public final Object modifier;
    public final int changed;

    public WeightedContentLambda(IntroVisual introVisual, float weight, Modifier modifier, int changed) {
        this.kind = 0;
        this.value = introVisual;
        this.weight = weight;
        this.modifier = modifier;
        this.changed = changed;
    }

    public WeightedContentLambda(String text, Function0 onClick, float weight, int changed) {
        this.kind = 1;
        this.value = text;
        // The click callback is stored in the field named modifier; only the default branch reads
        // it, as a Function0.
        this.modifier = onClick;
        this.weight = weight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kind 0 takes the visual path; every other kind, here only 1, takes the ProfileRow
        // path.
        switch (this.kind) {
            case 0: {
                IntroVisual introVisual = (IntroVisual) this.value;
                Modifier modifier = (Modifier) this.modifier;
                ((Integer) changedArg).getClass();
                // For example, with changed 8 the forced mask becomes 9 before updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingScreenKt.onboardingVisual(introVisual, this.weight, modifier, (Composer) composerArg, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.value;
                Function0 onClick = (Function0) this.modifier;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainScreenKt.ProfileRow(text, onClick, this.weight, (Composer) composerArg, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
