package com.fentazo.sadecekurye.feature.feed.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.feed.coroutines.FeedPageLoader
import app.feed.coroutines.FeedState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import provider.NearbyOrderSource

@HiltViewModel
class FeedViewModel @Inject constructor(
    private val socialRepository: NearbyOrderSource
) : ViewModel() {

    /**
     * Seeded with empty lists and no error, so collectors get a value before the first load
     * finishes.
     */
    private val mutableState = MutableStateFlow(
        FeedState(emptyList(), false, false, null, null, true, null, emptyList(), false, "", false, null)
    )
    val state: StateFlow<FeedState> = mutableState.asStateFlow()

    init {
        // Runs once per ViewModel instance and is cancelled on clear.
        viewModelScope.launch(block = FeedPageLoader(this, null, 0))
    }
}
