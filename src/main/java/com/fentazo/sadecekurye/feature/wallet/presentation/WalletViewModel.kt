package com.fentazo.sadecekurye.feature.wallet.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.repository.WalletRepository
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.ui.WearDataPublisher
import app.wallet.ui.WalletState

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val walletRepository: WalletRepository,
    private val snapshotPublisher: WearDataPublisher,
) : ViewModel() {

    private val uiState = MutableStateFlow(WalletState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Loading starts once, when the ViewModel is created.
     */
    init { viewModelScope.launch { loadWallet() } }

    /**
     * Loads the wallet summary. The balance goes to the watch only on success, after the state is
     * updated.
     */
    internal suspend fun loadWallet() {
        uiState.update { it.copy(isLoading = true, errorMessage = null) }
        when (val result = walletRepository.fetchSummary()) {
            is Success -> {
                val summary = result.data
                uiState.update {
                    it.copy(
                        balance = summary.balance,
                        totalDeliveries = summary.totalDeliveries,
                        rating = summary.rating,
                        transactions = summary.recentTransactions,
                        isLoading = false
                    )
                }
                snapshotPublisher.publishWallet(summary.balance)
            }
            is Loading -> {}
            is ErrorResult -> uiState.update { it.copy(isLoading = false, errorMessage = result.message) }
        }
    }

    /**
     * Only isLoading is reset; every other wallet field keeps its value.
     */
    fun clearState() {
        uiState.update { it.copy(isLoading = false) }
    }
}
