/*
 * Lazy list item that draws a full-width surface with 12dp rounded corners and 2dp tonal elevation
 * but no shadow.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ReceiptCard {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The Surface's content is the shared DeliveryListingCard.cardContent, so this card shows
        // whatever that lambda draws.
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            tonalElevation = 2.dp,
            shadowElevation = 0.dp,
            content = DeliveryListingCard.cardContent
        )
    }
}
