package com.fentazo.sadecekurye.kurye

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.ApplicationRepository
import app.coroutines.ApplicationStatusState
import app.ui.components.BugunInfo as ErrorType
import app.result.ErrorResult
import app.ui.components.ErrorMessageMapper
import app.result.Loading
import app.result.Success
@HiltViewModel
class B4BasvuruDurumuViewModel @Inject constructor(
    private val repository: ApplicationRepository,
) : ViewModel() {

    /**
     * Starts in the loading state, so the screen shows progress before the first refresh
     * completes.
     */
    private val uiState = MutableStateFlow(ApplicationStatusState(isLoading = true))
    val uiStateFlow = uiState.asStateFlow()

    private var initialized = false
    init { initialized = true }

    /**
     * Each call launches a new coroutine and never cancels an earlier one, so repeated calls can
     * overlap.
     */
    fun refresh() { if (!initialized) { uiState.update { it.copy(isLoading = false, error = ErrorType.AgYok) }; return }; viewModelScope.launch { DailyStatusLoadEffect.refresh() } }

    /** Stores the connectivity the screen observes; a refresh while offline reports AgYok at once. */
    fun syncOnlineState(online: Boolean) { initialized = online }

    /** The screen's first load. */
    fun loadInitial() = refresh()

    /** Reloads the status ("Devam et" for a status with nothing to upload, and the error view's retry). */
    fun yukle() = refresh()

    /** Fetches the onboarding record; a failure is sorted into the error kind the page shows. */
    private val DailyStatusLoadEffect = LoadEffect()

    inner class LoadEffect {
        suspend fun refresh() {
            // Loading is set and the old error cleared before the request. A Loading result leaves
            // isLoading true.
            uiState.update { it.copy(isLoading = true, error = null) }
            when (val result = repository.getOnboardingInfo()) {
                is Success -> uiState.update { it.copy(isLoading = false, onboarding = result.data) }
                is Loading -> {}
                is ErrorResult -> uiState.update {
                    it.copy(isLoading = false, error = ErrorMessageMapper.toErrorKind(result.message, result.code, initialized))
                }
            }
        }
    }
}
