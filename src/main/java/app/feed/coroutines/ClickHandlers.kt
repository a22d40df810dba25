package app.feed.coroutines

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Static texts of the feed screen and its comments sheet (FeedScreenLambdas, CommentsSheetLambdas). */
object ClickHandlers {
    /** The feed's top-bar title. */
    @JvmField
    val feedScreenContent: @Composable () -> Unit = { Text("Topluluk") }

    /** The comments sheet's heading. */
    @JvmField
    val commentsSheetContent: @Composable () -> Unit = { Text("Yorumlar") }
}
