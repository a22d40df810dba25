package app.social.createpost

import androidx.compose.runtime.Composable
import app.feed.coroutines.draw

/** The slots CreatePostContent fills, drawn from the lambdas of PostScreenComposables. */
object ClickHandlers {
    val contentPlaceholder: @Composable () -> Unit = { PostScreenComposables.lambda3.draw() }
    val tagsLabel: @Composable () -> Unit = { PostScreenComposables.lambda4.draw() }
    val tagsPlaceholder: @Composable () -> Unit = { PostScreenComposables.lambda5.draw() }
}
