package app.feed.coroutines

import androidx.lifecycle.viewModelScope
import com.fentazo.sadecekurye.core.domain.model.Post
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import kotlinx.coroutines.launch

/**
 * actionId 0 likes the post or takes the like back; every other value switches the comment thread to this post.
 */
internal class PostActionCallback(
    private val `$viewModel`: FeedViewModel,
    private val `$post`: Post,
    // 0 runs the like action; any other value opens the post's comments
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        val postId = `$post`.id
        when (actionId) {
            0 -> {
                `$viewModel`.viewModelScope.launch {
                    `$viewModel`.toggleLike(postId)
                }
            }
            else -> {
                val state = `$viewModel`.mutableState
                // Point the comment thread at this post and reset its comments, draft and error
                do {
                    // The loop retries until compareAndSet succeeds, so an update made between the
                    // read and the write is not overwritten.
                    val currentValue = state.value
                    val newValue = currentValue.copy(
                        activeCommentsPostId = postId,
                        comments = emptyList(),
                        newCommentText = "",
                        commentError = null,
                    )
                } while (!(state.compareAndSet(currentValue, newValue)))
                // Loading starts only after the reset is committed, so the thread is already empty
                // when it begins.
                `$viewModel`.viewModelScope.launch {
                    `$viewModel`.loadComments(postId)
                }
            }
        }
    }
}
