/*
 * Restart lambda that re-runs QuoteScreenKt.quoteBody with a captured EstimateState2,
 * ShippingOption and selection callback on the Composer passed in. The second argument must be an
 * Integer; it is unboxed and otherwise unused.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBridgeLambda implements Function2 {
    /**
     * Selects a switch branch in invoke; every value, 0 or otherwise, leads to the same quoteBody
     * call with the same arguments.
     */
    public final int kind;
    public final EstimateState2 content;
    public final ShippingOption option;
    public final Function1 onSelected;
    public final int changedFlags;

    public ComposeBridgeLambda(EstimateState2 content, ShippingOption option, Function1 onSelected, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.option = option;
        this.onSelected = onSelected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        int kind = this.kind;
        Composer composer = (Composer) value;
        ((Integer) obj).intValue();
        switch (kind) {
            case 0:
                // Setting bit 0 marks this as a forced recomposition before updateChangedFlags
                // normalises the bits, so quoteBody runs rather than skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                QuoteScreenKt.quoteBody(content, option, onSelected, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                QuoteScreenKt.quoteBody(content, option, onSelected, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
