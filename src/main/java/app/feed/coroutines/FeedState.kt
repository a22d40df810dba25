/*
 * Holds one immutable snapshot of the feed screen: paged posts with their cursor and hasMore flag,
 * load and refresh flags, and the open comment thread with its draft and errors.
 */
package app.feed.coroutines

import com.fentazo.sadecekurye.core.domain.model.Post

data class FeedState(
    val posts: List<Post>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val errorMessage: String?,
    val cursor: String?,
    val hasMore: Boolean,
    val activeCommentsPostId: String?,
    val comments: List<Any>,
    val isLoadingComments: Boolean,
    val newCommentText: String,
    val isPostingComment: Boolean,
    val commentError: String?,
)
