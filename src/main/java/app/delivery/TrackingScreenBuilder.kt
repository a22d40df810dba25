/*
 * Two lambda classes used by Compose. The first is a DisposableEffect body that starts order
 * tracking on A8TakipViewModel at most once while the effect is active. It writes the identifier
 * into uiState, launches loadOrder, and clears the listening flag on dispose. The second fills a
 * LazyListScope with feed posts, ad rows and a loading row.
 */
package app.delivery

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.feed.FeedAdItem
import app.feed.FeedLoadingItem
import app.feed.FeedUiState
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.musteri.A8TakipViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Takip ekranında dinlemeyi bir kez başlatan DisposableEffect bloğu. */
internal class TrackingScreenBuilder(
    private val state: A8TakipViewModel,
    private val identifier: OrderIdentifier?,
    private val expanded: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {

        // This flag stops a second start while the effect is still active. Dispose resets it, so a
        // later effect starts loading again.
        if (!state.listening) {
            state.listening = true
            state.uiState.update {
                // loading is computed from the old live value before live is overwritten. An
                // identifier of the other type keeps the existing id.
                it.copy(
                    trackingNumber = (identifier as? TrackingNumber)?.number ?: it.trackingNumber,
                    orderId = (identifier as? OrderId)?.value ?: it.orderId,
                    loading = !it.live,
                    live = expanded,
                )
            }
            // Cancels the earlier job before the new one is stored.
            state.job?.cancel()
            state.job = state.viewModelScope.launch { state.loadOrder(identifier) }
        }
        return scope.onDispose { state.listening = false }
    }
}

/** Akış listesi: gönderiler, her beş gönderiden sonra bir reklam satırı ve yükleme satırı. */
internal class FeedListContent(
    private val feedState: State<FeedUiState>,
    private val viewModel: FeedViewModel,
    private val showAds: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        feedState.value.posts.forEachIndexed { index, post ->
            scope.item(key = "post_${post.id}") {
                FeedPostItem(post = post, viewModel = viewModel)
            }
            // An ad follows every fifth post, so index 4 adds ad_4.
            if ((index + 1) % 5 == 0) {
                scope.item(key = "ad_$index") {
                    FeedAdItem(showAds)
                }
            }
        }
        // The loading row appears only under existing posts.
        if (feedState.value.isLoadingMore && feedState.value.posts.isNotEmpty()) {
            scope.item { FeedLoadingItem() }
        }
    }
}
