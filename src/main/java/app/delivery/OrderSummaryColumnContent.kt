/*
 * Builds the order summary column: the payment block with the estimate's price (null when there is
 * no estimate) and its refreshing flag, then the price breakdown, then the payment method.
 */
package app.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.Dimens2 as Spacing
import app.designsystem.ThemeTokens
import java.math.BigDecimal
import kotlin.math.abs

internal fun orderSummaryColumnContent(actions: ThemeTokens, state: State<EstimateState>): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
        renderPaymentContent(
            state.value.estimate()?.let { BigDecimal.valueOf(it.price) },
            state.value.refreshing,
            actions,
        )
        // Example: components 40 + 12 + 0 + (-2) + 3 sum to 53, within 0.01 of a price of 53, so
        // the breakdown shows; a sum of 52.9 hides it.
        state.value.estimate()?.let { estimate ->
            val total = estimate.baseFare + estimate.distanceFare + estimate.surgeAdjustment +
                estimate.windowDiscount + estimate.insurancePremium
            // Döküm yalnızca kalemler toplam fiyatla uyuşuyorsa gösterilir
            if (abs(total - estimate.price) <= 0.01) {
                renderPriceBreakdown(state.value, actions)
            }
        }
        renderPaymentMethod(actions)
    }
}
