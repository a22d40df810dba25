/*
 * Loads a post's comments and toggles its like, writing each outcome into the view model's
 * mutableState through atomic update calls. toggleLike flips the post locally first, then calls
 * the repository and flips it back only on ErrorResult.
 */
package app.feed.coroutines

import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import kotlinx.coroutines.flow.update
import app.result.ErrorResult
import app.result.Loading
import app.result.Success

suspend fun FeedViewModel.loadComments(postId: String) {
    // Raises the loading flag and clears any earlier error before the request starts.
    mutableState.update { it.copy(isLoadingComments = true, commentError = null) }

    when (val result = socialRepository.getComments(postId)) {
        is Success -> {
            // A null payload yields an empty comment list.
            val comments = result.data ?: emptyList()
            mutableState.update {
                it.copy(
                    comments = comments,
                    isLoadingComments = false
                )
            }
        }
        is ErrorResult -> {
            // Failure keeps the previous comments; only the flag and message change.
            mutableState.update {
                it.copy(
                    isLoadingComments = false,
                    commentError = result.message
                )
            }
        }
        is Loading -> { }
    }
}

suspend fun FeedViewModel.toggleLike(postId: String) {
    mutableState.update { state ->
        state.copy(
            posts = state.posts.map {
                if (it.id == postId) {
                    // likeCount reads the old isLiked, so a liked post with 5 likes becomes
                    // unliked with 4.
                    it.copy(
                        isLiked = !it.isLiked,
                        likeCount = if (it.isLiked) it.likeCount - 1 else it.likeCount + 1
                    )
                } else it
            }
        )
    }

    val result = socialRepository.toggleLike(postId)
    // Undo the optimistic toggle when the request fails
    if (result is ErrorResult) {
        mutableState.update { state ->
            state.copy(
                posts = state.posts.map {
                    if (it.id == postId) {
                        // The same flip again, so an unliked post with 4 returns to liked with 5.
                        it.copy(
                            isLiked = !it.isLiked,
                            likeCount = if (it.isLiked) it.likeCount - 1 else it.likeCount + 1
                        )
                    } else it
                }
            )
        }
    }
}
