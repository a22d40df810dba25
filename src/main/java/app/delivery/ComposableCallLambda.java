/*
 * Re-invokes one of seven composables with the three arguments captured when it first ran, for use
 * when its recompose scope restarts. The variant chooses the target and decides how first, flag
 * and second are cast and in what order they are passed. Each branch sets the low bit of the
 * stored changed mask and runs it through updateChangedFlags. It then passes the Composer received
 * as the first argument, and the call returns Unit.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.map.sheet.MapPermissionScreen;
import app.map.sheet.WazePinSheet;
import app.theme.Theme;
import settings.ui.SettingsScreenKt;

import com.fentazo.sadecekurye.core.domain.model.WazePinType;

import java.math.BigDecimal;

/**
 * Restart lambda for several composables taking a flag and two further arguments; the variant picks the target.
 */
public final class ComposableCallLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Chooses the branch in invoke: 0 to 5 each pick one composable and any other value picks the
     * settings toggle item. A branch throws ClassCastException if the stored arguments do not
     * match its types.
     */
    private final int variant;
    /**
     * Cast per variant to a String, Function1, BigDecimal, String, Function1 or pin type for
     * variants 0 to 5, and to an ImageVector in the default branch.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Cast to a String, Modifier, Theme, Theme, Function2 or Function0 for variants 0 to 5, and to
     * a Function1 in the default branch.
     */
    public final Object second;
    /**
 * Holds value for changedbits.
 */
    public final int changedBits;

    /**
 * Initializes this object with its collaborators.
 */
    public ComposableCallLambda(final Object first, final boolean flag, final Object second, final int changedBits, final int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
 * Initializes this object with its collaborators.
 */
    public ComposableCallLambda(final boolean flag, final Object first, final Object second, final int changedBits, final int variant) {
        // Stores exactly the same fields as the other constructor; the two differ only in whether
        // the flag comes first or second in the parameter list.
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.variant) {
            case 0: {
                // The cast requires the second argument to be a Number and throws otherwise; its
                // value plays no part in the call below.
                final int number = ((Number) changedArg).intValue();
                final boolean flag = this.flag;
                final Object first = this.first;
                final Object second = this.second;
                // Setting bit 1 marks this call as a restart of the stored mask, so a stored mask
                // of 6 becomes 7 before updateChangedFlags adjusts it for the target.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                QuoteScreenKt.summaryRow(flag, (String) first, (String) second, (Composer) composerArg, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final int number = ((Number) changedArg).intValue();
                final boolean flag = this.flag;
                final Object first = this.first;
                final Object second = this.second;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                QuoteReadyCard.toggleRow(flag, (kotlin.jvm.functions.Function1) first, (Modifier) second, (Composer) composerArg, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                final int number = ((Number) changedArg).intValue();
                final boolean flag = this.flag;
                final Object first = this.first;
                final Object second = this.second;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Unlike the neighbouring rows, the amount row takes the BigDecimal before the
                // flag, so the cast order differs from variants 0, 1 and 3.
                CheckoutScreenKt.amountRow((BigDecimal) first, flag, (Theme) second, (Composer) composerArg, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                final int number = ((Number) changedArg).intValue();
                final boolean flag = this.flag;
                final Object first = this.first;
                final Object second = this.second;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DropReviewSheet.statusRow(flag, (String) first, (Theme) second, (Composer) composerArg, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                final int number = ((Number) changedArg).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MapPermissionScreen.permissionSheet(this.flag, (kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function2) this.second, (Composer) composerArg, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                final int number = ((Number) changedArg).intValue();
                final Object first = this.first;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The pin button also takes the captured first argument ahead of the flag, with
                // the Function0 from second passed last.
                WazePinSheet.wazePinButton((WazePinType) first, this.flag, (kotlin.jvm.functions.Function0) this.second, (Composer) composerArg, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached for every variant other than 0 to 5, not only the value 6.
            default: {
                final int number = ((Number) changedArg).intValue();
                final Object first = this.first;
                final Object second = this.second;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SettingsScreenKt.settingsToggleItem((ImageVector) first, this.flag, (kotlin.jvm.functions.Function1) second, (Composer) composerArg, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
