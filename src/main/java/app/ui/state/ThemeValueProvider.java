/*
 * Returns one preset value, chosen by the variant fixed at construction, as a no-argument
 * function. Each invoke reads the chosen source again rather than caching the result.
 */
package app.ui.state;

import androidx.compose.runtime.ProvidableCompositionLocal;

import defaults.FallbackValues;
import kotlin.jvm.functions.Function0;
import locals.OwnerLocals;

public final class ThemeValueProvider implements Function0 {

    // Selects which value this provider returns.
    public final int variant;

    public ThemeValueProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 0 gives StateDefaults.VALUE and 1 gives StyleDefaults.VALUE. Any value outside 0
        // to 2, such as 5 or -1, gives FallbackValues.DEFAULT.
        switch (this.variant) {
            case 0:
                return StateDefaults.VALUE;
            case 1:
                return StyleDefaults.VALUE;
            case 2: {
                ProvidableCompositionLocal localViewModelStoreOwner = OwnerLocals.localViewModelStoreOwner;
                return null;
            }
            default:
                return FallbackValues.DEFAULT;
        }
    }
}
