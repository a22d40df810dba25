/*
 * Publishes a new social post and reports progress in CreatePostState. publish trims the text,
 * splits the tags and calls createPost, then sets isSuccess or errorMessage from the result. The
 * argument carries the text and tags to send, while mutableState supplies the isSubmitting guard
 * and receives the result flags.
 */
package com.fentazo.sadecekurye.feature.social.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import provider.NearbyOrderSource
import app.social.createpost.CreatePostState
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import kotlinx.coroutines.flow.update

@HiltViewModel
class CreatePostViewModel @Inject constructor(
    private val socialRepository: NearbyOrderSource
) : ViewModel() {

    val mutableState = MutableStateFlow(CreatePostState("", "", false, false, null))
    val state: StateFlow<CreatePostState> = mutableState.asStateFlow()

    /**
     * Publishes [value]: its text, and its comma-separated tags with blank ones dropped
     * ("a, ,b," gives a and b). A second publish while one is running is ignored.
     */
    suspend fun publish(value: CreatePostState) {
        if (mutableState.value.isSubmitting) return
        mutableState.update { it.copy(isSubmitting = true, errorMessage = null) }
        // Trailing or doubled commas give blank pieces that the filter drops, and an empty tags
        // string gives an empty list.
        val tags = value.tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        when (val res = socialRepository.createPost(value.content.trim(), tags)) {
            is Success -> mutableState.update { it.copy(isSubmitting = false, isSuccess = true) }
            is ErrorResult -> mutableState.update { it.copy(isSubmitting = false, errorMessage = res.message) }
            is Loading -> Unit
        }
    }

}
