package com.fentazo.sadecekurye.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.LeaderboardRepository
import app.compose.content.LeaderboardScreenState

@HiltViewModel
class LeaderboardViewModel @Inject constructor(
    private val repo: LeaderboardRepository,
) : ViewModel() {

    private val uiState = MutableStateFlow(LeaderboardScreenState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Loading starts once per ViewModel instance and is not repeated when the screen is recreated
     * while the ViewModel is kept.
     */
    init { viewModelScope.launch { LeaderboardLoadEffect.init() } }
}
