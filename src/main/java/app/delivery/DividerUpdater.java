/*
 * Restart lambda shared by three composables, chosen by kind: 0 redraws customerDivider and 1
 * SkeletonCard with the captured Modifier, while any other value redraws
 * ReferralScreenKt.InviteeRow with the captured ReferralInvitee. The Composer comes from the first
 * argument; the second must be an Integer and is ignored.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fentazo.sadecekurye.core.domain.model.ReferralInvitee;

import app.ui.components.StatesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import referral.ReferralScreenKt;

public final class DividerUpdater implements Function2 {
    public final int changedFlagsA;
    public final int changedFlagsB;
    /**
     * Typed as Object because its class depends on kind: a Modifier for kinds 0 and 1, a
     * ReferralInvitee otherwise; a mismatch fails with ClassCastException in invoke.
     */
    public final Object argument;
    public final int kind;

    public DividerUpdater(Object argument, int changedFlagsA, int changedFlagsB, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.changedFlagsA = changedFlagsA;
        this.changedFlagsB = changedFlagsB;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        int kind = this.kind;
        Composer composer = (Composer) value;
        ((Integer) obj).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsA | 1);
                CustomerComponents.customerDivider((Modifier) this.argument, composer, updateChangedFlags, this.changedFlagsB);
                break;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsA | 1);
                // As in case 0, changedFlagsA gets the forced bit and changedFlagsB, the defaults
                // mask, is passed through unchanged.
                StatesKt.SkeletonCard((Modifier) this.argument, composer, updateChangedFlags2, this.changedFlagsB);
                break;
            default:
                // Here the two flag fields swap roles: changedFlagsB gets the forced bit and
                // becomes InviteeRow's last argument, while changedFlagsA is passed unchanged just
                // before the Composer.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB | 1);
                ReferralScreenKt.InviteeRow((ReferralInvitee) this.argument, this.changedFlagsA, composer, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
