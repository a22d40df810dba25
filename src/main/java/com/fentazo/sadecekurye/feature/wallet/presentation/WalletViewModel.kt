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
    init { viewModelScope.launch { LoggingEffect.loadWallet() } }

    /**
     * Only isLoading is reset; every other wallet field keeps its value.
     */
    fun clearState() {
        uiState.update { it.copy(isLoading = false) }
    }
}
