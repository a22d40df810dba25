package app.compose.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The leaderboard's top-bar texts (ScreenSlotLambda kinds 0 and 1). */
object LeaderboardScreenSlots {
    /** Text of the back button. */
    @JvmField
    val navigationIconContent: @Composable RowScope.() -> Unit = { Text("Geri") }

    /** Top-bar title. */
    @JvmField
    val title: @Composable () -> Unit = { Text("Sıralama") }
}
