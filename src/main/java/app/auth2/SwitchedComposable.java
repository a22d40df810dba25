/*
 * Restart body shared by four two-string row composables. A switchCase fixed at construction picks
 * which row function invoke calls, and the two stored strings and the forced changed mask are
 * passed in the same order to whichever is chosen.
 */
package app.auth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bugun.screen.FuelExpenseSheetKt;
import app.profile.ProfileScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tracking.ui.TrackingScreenKt;

public final class SwitchedComposable implements Function2 {
    public final String firstArg;
    public final int changedBits;
    public final String secondArg;
    public final int switchCase;

    /**
     * The constructor's parameter order (mask, selector, strings) differs from the row calls
     * (strings first), so callers must supply the arguments in this order.
     */
    public SwitchedComposable(int changedBits, int switchCase, String firstArg, String secondArg) {
        this.changedBits = changedBits;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.switchCase = switchCase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are computed once with bit 1 set (for example 8 becomes 9) and then shared by
        // whichever branch runs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        switch (this.switchCase) {
            case 0:
                CourierApplicationScreenKt.summaryRow(this.firstArg, this.secondArg, composer, updateChangedFlags);
                break;
            case 1:
                ProfileScreenKt.InfoRow(this.firstArg, this.secondArg, composer, updateChangedFlags);
                break;
            case 2:
                FuelExpenseSheetKt.formulaRow(this.firstArg, this.secondArg, composer, updateChangedFlags);
                break;
            // Every value other than 0, 1 or 2 falls through to AddressRow, including negative
            // values.
            default:
                TrackingScreenKt.AddressRow(this.firstArg, this.secondArg, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
