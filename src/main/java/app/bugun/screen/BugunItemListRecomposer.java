/*
 * Re-runs the YakitAciklamaSheet composable during recomposition. The constructor captures the
 * estimate, the list, the ratio, the callback and the flags. invoke passes them back unchanged
 * with the composer it receives.
 */
package app.bugun.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import provider.FuelCostEstimate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BugunItemListRecomposer implements Function2 {

    public final FuelCostEstimate model;
    public final List items;
    public final double ratio;
    public final Function0 content;
    public final int changed;

    /**
     * The list reference is stored as given and passed on as is. Changes to that list after
     * construction show up in the next call.
     */
    public BugunItemListRecomposer(FuelCostEstimate model, List items, double ratio, Function0 content, int changed) {
        this.model = model;
        this.items = items;
        this.ratio = ratio;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags; for example, 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        YakitAciklamaSheetKt.YakitAciklamaSheet(model, items, ratio, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
