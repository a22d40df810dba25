package app.feed.coroutines

import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import kotlinx.coroutines.flow.update
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun FeedViewModel.loadNextPage() {
    // Clears the previous error before fetching.
    mutableState.update { it.copy(isLoading = true, errorMessage = null) }

    when (val result = socialRepository.fetchFeed()) {
        is Success -> {
            // A null payload becomes an empty list, giving cursor null and hasMore false.
            val newPosts = result.data ?: emptyList()
            // hasMore is true only for a full page: 20 posts gives true, 19 gives false.
            mutableState.update {
                it.copy(
                    posts = newPosts,
                    isLoading = false,
                    cursor = newPosts.lastOrNull()?.id,
                    hasMore = newPosts.size >= 20
                )
            }
        }
        is ErrorResult -> {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = result.message
                )
            }
        }
        is Loading -> { }
    }
}

suspend fun FeedViewModel.refreshFeed() {
    // Sets isRefreshing instead of isLoading, leaving isLoading as it was.
    mutableState.update { it.copy(isRefreshing = true, errorMessage = null) }

    when (val result = socialRepository.fetchFeed()) {
        is Success -> {
            val newPosts = result.data ?: emptyList()
            mutableState.update {
                it.copy(
                    posts = newPosts,
                    isRefreshing = false,
                    cursor = newPosts.lastOrNull()?.id,
                    hasMore = newPosts.size >= 20
                )
            }
        }
        is ErrorResult -> {
            mutableState.update {
                it.copy(
                    isRefreshing = false,
                    errorMessage = result.message
                )
            }
        }
        is Loading -> { }
    }
}

/**
 * The page after the state's cursor, appended to the posts. The cursor moves to the last new
 * post's id (an empty page keeps the old one); hasMore assumes pages of 20.
 */
suspend fun FeedViewModel.loadMorePosts() {
    val cursor = mutableState.value.cursor
    mutableState.update { it.copy(isLoading = true, errorMessage = null) }
    when (val result = socialRepository.getFeed(cursor)) {
        is Success -> {
            val newPosts = result.data ?: emptyList()
            mutableState.update { state ->
                state.copy(
                    posts = state.posts + newPosts.filter { new -> state.posts.none { it.id == new.id } },
                    isLoading = false,
                    cursor = newPosts.lastOrNull()?.id ?: state.cursor,
                    hasMore = newPosts.size >= 20
                )
            }
        }
        is ErrorResult -> mutableState.update { it.copy(isLoading = false, errorMessage = result.message) }
        is Loading -> { }
    }
}

/**
 * The feed's loads as a coroutine block for viewModelScope.launch: kind 0 loads the first page,
 * any other kind refreshes it.
 */
class FeedPageLoader(
    private val viewModel: FeedViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.loadNextPage() else viewModel.refreshFeed()
    }
}
