package com.fentazo.sadecekurye.feature.social.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import provider.NearbyOrderSource
import app.social.createpost.CreatePostState

/**
 * Nothing loads on creation; the form starts with blank strings, both flags false, and no error.
 */
@HiltViewModel
class CreatePostViewModel @Inject constructor(
    private val socialRepository: NearbyOrderSource
) : ViewModel() {

    private val mutableState = MutableStateFlow(CreatePostState("", "", false, false, null))
    val state: StateFlow<CreatePostState> = mutableState.asStateFlow()

}
