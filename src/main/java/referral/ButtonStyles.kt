package referral

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The referral screen's top-bar texts (ScreenSlotLambda kinds 2 and 3). */
object ButtonStyles {
    /** Text of the back button. */
    @JvmField
    val navigationIconContent: @Composable RowScope.() -> Unit = { Text("Geri") }

    /** Top-bar title. */
    @JvmField
    val title: @Composable () -> Unit = { Text("Arkadaşını Davet Et") }
}
