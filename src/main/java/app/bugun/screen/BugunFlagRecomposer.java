/*
 * Re-runs the status pill composable during recomposition. Each instance holds the arguments of
 * one StatusPill call. When invoked with a Composer, it repeats that call with the held values and
 * an adjusted copy of the stored flags.
 */
package app.bugun.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BugunFlagRecomposer implements Function2 {

    public final int changed;
    public final boolean enabled;
    public final long amount;
    public final int kind;

    /**
     * Parameters come in the order changed, kind, amount, enabled, not in field order, so callers
     * must follow this signature.
     */
    public BugunFlagRecomposer(int changed, int kind, long amount, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.amount = amount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 and every other kind reach the same StatusPill call. Kind only picks a branch; it
        // does not change the output.
        switch (kind) {
            case 0:
                // ORs 1 into the stored mask before updateChangedFlags adjusts it; for example, 4
                // becomes 5. The second invoke argument is only unboxed and never used.
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BugunScreenKt.StatusPill(enabled, amount, composer, updateChangedFlags6);
                break;
            default:
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BugunScreenKt.StatusPill(enabled, amount, composer, updateChangedFlags10);
                break;
        }
        return Unit.INSTANCE;
    }
}
