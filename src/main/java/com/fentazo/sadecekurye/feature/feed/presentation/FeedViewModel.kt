package com.fentazo.sadecekurye.feature.feed.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.feed.coroutines.FeedPageLoader
import app.feed.coroutines.FeedState
import app.feed.coroutines.loadMorePosts
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import provider.NearbyOrderSource
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import kotlinx.coroutines.flow.update

@HiltViewModel
class FeedViewModel @Inject constructor(
    val socialRepository: NearbyOrderSource
) : ViewModel() {

    /**
     * Seeded with empty lists and no error, so collectors get a value before the first load
     * finishes.
     */
    val mutableState = MutableStateFlow(
        FeedState(emptyList(), false, false, null, null, true, null, emptyList(), false, "", false, null)
    )
    val state: StateFlow<FeedState> = mutableState.asStateFlow()

    init {
        // Runs once per ViewModel instance and is cancelled on clear.
        viewModelScope.launch(block = FeedPageLoader(this, null, 0))
    }

    /** Pull to refresh: the newest page replaces the list (FeedPageLoader kind 1). */
    fun refresh() {
        viewModelScope.launch(block = FeedPageLoader(this, null, 1))
    }

    /** The next page after the cursor, appended; nothing while a load runs or no page is left. */
    fun loadMore() {
        val current = mutableState.value
        if (current.isLoading || !current.hasMore) return
        viewModelScope.launch { loadMorePosts() }
    }

    /** Closes the comments sheet: no post is open and its comments and draft are dropped. */
    fun closeComments() {
        mutableState.update {
            it.copy(activeCommentsPostId = null, comments = emptyList(), newCommentText = "", commentError = null)
        }
    }

    fun onNewCommentChange(text: String) {
        mutableState.update { it.copy(newCommentText = text, commentError = null) }
    }

    /** Sends the typed comment to the post whose comments are open; blank text is not sent. */
    fun postComment() {
        val current = mutableState.value
        val postId = current.activeCommentsPostId ?: return
        val text = current.newCommentText.trim()
        if (text.isEmpty() || current.isPostingComment) return
        mutableState.update { it.copy(isPostingComment = true, commentError = null) }
        viewModelScope.launch {
            when (val result = socialRepository.addComment(postId, text)) {
                // The commented post's count goes up by one, so its card shows the new comment.
                is Success -> mutableState.update {
                    it.copy(comments = it.comments + result.data, newCommentText = "", isPostingComment = false,
                        posts = it.posts.map { post -> if (post.id == postId) post.copy(commentCount = post.commentCount + 1) else post })
                }
                // The typed text stays so that it can be sent again.
                is ErrorResult -> mutableState.update { it.copy(isPostingComment = false, commentError = result.message) }
                is Loading -> Unit
            }
        }
    }
}
