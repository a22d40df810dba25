package app.feed.coroutines

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel

/**
 * The feed list: the posts, an ad row after every fifth post, and a loading row while the next
 * page loads (only under posts, never alone on an empty feed).
 */
internal class FeedListItems(
    private val uiState: State<FeedState>,
    private val viewModel: FeedViewModel,
    private val hideAds: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val state = uiState.value
        state.posts.forEachIndexed { index, post ->
            scope.item(key = "post_${post.id}") {
                // Rebuilt when the post changes, so a reused slot never acts on the previous post.
                val onLike = remember(viewModel, post) { PostActionCallback(viewModel, post, 0) }
                val onComment = remember(viewModel, post) { PostActionCallback(viewModel, post, 1) }
                PostCard(post, onLike, onComment, null)
            }
            // An ad follows every fifth post, at index 4, 9 and so on.
            if ((index + 1) % 5 == 0) {
                scope.item(key = "ad_$index") { FeedFooterItem(hideAds).invoke(this) }
            }
        }
        if (state.isLoading && state.posts.isNotEmpty()) {
            scope.item(key = "loading") { LoadingItemContent.invoke(this) }
        }
    }
}
