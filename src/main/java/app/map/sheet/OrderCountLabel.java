/*
 * Composable body for a label that shows the size of nearbyOrders from the MapState in the given
 * State, followed by a Turkish suffix. It draws in medium weight with the theme's label-large
 * style and padding of 16 and 10. The state is read inside the body, so the count follows the
 * current list.
 */
package app.map.sheet;

import app.compose.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import app.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OrderCountLabel implements Function2 {
    public final State orders;

    public OrderCountLabel(State orders) {
        this.orders = orders;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // If the low two bits of changed equal 2 and the composer is skipping, the label is left
        // as it was. For example, changed 2 while skipping skips, and changed 1 draws.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1482710177, $changed, -1, "com.fentazo.sadecekurye.feature.map.presentation.MapScreen.<anonymous>.<anonymous>.<anonymous> (MapScreen.kt:265)");
            }
            // Five nearby orders give "5 sipariş", and an empty list gives "0 sipariş". The cast
            // assumes the State holds a MapState.
            String str = ((MapState) this.orders.getValue()).nearbyOrders.size() + " sipariş";
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 16, (float) 10);
            TextStyle labelLarge = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelLarge();
            // Unlike ErrorCountLabel, no colour is passed here, so the colour argument stays 0L.
            TextKt.Text__4IGK_g(str, modifier, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, $composer, 196656, 0, 65500);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
