package auction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed slot contents of the auction screen, shared by the Java top bar
 * (ScreenSlotLambda) and the error card (CourierCardContent).
 */
object AuctionCourierScreenSlots {
    /** The top bar title is empty, as in AuctionCourierScreen. */
    @JvmField
    val title: @Composable () -> Unit = { }

    @JvmField
    val navigationIconContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    @JvmField
    val dismissButtonContent: @Composable RowScope.() -> Unit = {
        Text("Kapat")
    }
}
