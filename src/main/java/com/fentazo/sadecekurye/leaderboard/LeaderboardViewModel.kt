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
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.state.StateCollector
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

@HiltViewModel
class LeaderboardViewModel @Inject constructor(
    private val repo: LeaderboardRepository,
) : ViewModel() {

    private val uiState = MutableStateFlow(LeaderboardScreenState())
    val uiStateFlow = uiState.asStateFlow()

    /** Loads the board of the selected period; the first load is started by init below. */
    private val LeaderboardLoadEffect = LoadEffect()
    private var loadJob: Job? = null

    /** Switches the period and reloads; a load still running for the old period is dropped. */
    fun selectPeriod(period: LeaderboardPeriod) {
        if (period == uiState.value.period && uiState.value.ui !is StateCollector.Error) return
        uiState.update { it.copy(period = period) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch { LeaderboardLoadEffect.init() }
    }

    fun refresh() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { LeaderboardLoadEffect.init() }
    }

    inner class LoadEffect {
        suspend fun init() {
            uiState.update { it.copy(ui = StateCollector.Loading) }
            // The period is read when the request starts; the page size is 20.
            val period = uiState.value.period
            val ui = when (val result = repo.fetchLeaderboard(period, 20)) {
                is Success -> StateCollector.Success(result.data)
                is ErrorResult -> StateCollector.Error(result.message)
                is Loading -> StateCollector.Loading
            }
            uiState.update { if (it.period == period) it.copy(ui = ui) else it }
        }
    }

    /**
     * Loading starts once per ViewModel instance and is not repeated when the screen is recreated
     * while the ViewModel is kept.
     */
    init { viewModelScope.launch { LeaderboardLoadEffect.init() } }
}

/** The screen opens on the weekly board, loading. */
private fun LeaderboardScreenState(): LeaderboardScreenState =
    LeaderboardScreenState(LeaderboardPeriod.Week, StateCollector.Loading)
