/*
 * Renders the feed body inside the padding it is given, as a pull-to-refresh container whose
 * indicator follows uiState.isRefreshing and whose pull gesture calls viewModel.refresh(). Inside
 * it, the screen shows either a centered empty-feed text or a LazyColumn driven by the shared
 * listState, with items supplied by FeedListItems. State values are read on each invocation, so
 * recomposition picks up changes to posts, isLoading and isRefreshing.
 */
package app.feed.coroutines

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel

internal class FeedRefreshContent(
    private val `$listState`: LazyListState,
    private val `$uiState`: State<FeedState>,
    private val `$viewModel`: FeedViewModel,
    private val `$hasMore`: Boolean,
) : @Composable (PaddingValues) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(padding: PaddingValues) {
        PullToRefreshBox(
            isRefreshing = `$uiState`.value.isRefreshing,
            onRefresh = { `$viewModel`.refresh() },
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // An empty list while isLoading is true still takes the LazyColumn branch, so the
            // empty text does not appear during a load.
            if (`$uiState`.value.posts.isEmpty() && !`$uiState`.value.isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = "Henüz gönderi yok", style = MaterialTheme.typography.bodyLarge)
                }
            } else {
                // The item-content lambda is remembered by state, view model and hasMore, so
                // FeedListItems is rebuilt only when one of those three changes.
                LazyColumn(
                    state = `$listState`,
                    contentPadding = PaddingValues(all = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = remember(`$uiState`, `$viewModel`, `$hasMore`) {
                        FeedListItems(`$uiState`, `$viewModel`, `$hasMore`)
                    },
                )
            }
        }
    }
}
