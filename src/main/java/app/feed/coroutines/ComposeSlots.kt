package app.feed.coroutines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Draws one of the feed's prebuilt composable lambdas (the Java `*Content` classes and the
 * singletons in FeedScreenLambdas / PostCardLambdas) in the calling composition.
 */
@Composable
internal fun Function2<Composer, Int, *>.draw() {
    invoke(currentComposer, 0)
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun drawRaw(content: Any) {
    (content as Function2<Composer, Int, *>).draw()
}
