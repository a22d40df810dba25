/*
 * Restart lambda for two composables, chosen by which constructor built it: one replays
 * StatesKt.ErrorState with a BugunInfo, modifier, ErrorMode and click action, the other replays
 * BugunScreenKt.WarningRow with two texts and two actions. Arguments sit in shared untyped fields
 * and are cast back in invoke.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bugun.screen.BugunScreenKt;

public final class ParamLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors, 0 for ErrorState and 1 for WarningRow; invoke treats any
     * non-zero value as WarningRow.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final kotlin.jvm.functions.Function0 action;
    public final int changedFlags;
    public final int extraFlags;

    public ParamLambda(BugunInfo composeState, Modifier modifier, ErrorMode composeModifierBox, kotlin.jvm.functions.Function0 clickAction, int changedFlags, int extraFlags) {
        this.kind = 0;
        this.first = composeState;
        this.second = modifier;
        this.third = composeModifierBox;
        this.action = clickAction;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    public ParamLambda(String firstText, kotlin.jvm.functions.Function0 firstAction, String secondText, kotlin.jvm.functions.Function0 secondAction, int changedFlags, int extraFlags) {
        this.kind = 1;
        this.first = firstText;
        // The first action goes into action and the second into third, so for texts a and b invoke
        // passes a, firstAction, b, secondAction in WarningRow's order.
        this.action = firstAction;
        this.second = secondText;
        this.third = secondAction;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                BugunInfo composeState = (BugunInfo) this.first;
                Modifier modifier = (Modifier) this.second;
                ErrorMode composeModifierBox = (ErrorMode) this.third;
                kotlin.jvm.functions.Function0 clickAction = this.action;
                ((Number) changedArg).intValue();
                // The stored changed flags get the force bit before updateChangedFlags; extraFlags
                // pass through as given.
                StatesKt.ErrorState(composeState, modifier, composeModifierBox, clickAction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
            default:
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.third;
                kotlin.jvm.functions.Function0 firstAction = this.action;
                ((Number) changedArg).intValue();
                BugunScreenKt.WarningRow(firstText, firstAction, secondText, secondAction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
        }
        // Both branches return Unit once the replayed call finishes.
        return kotlin.Unit.INSTANCE;
    }
}
