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
import java.util.Locale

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
     * Loads the wallet summary. The balance goes to the widget and the watch only on success, after
     * the state is updated.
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
                snapshotPublisher.updateWalletWidget(summary.balance)
            }
            is Loading -> {}
            is ErrorResult -> uiState.update { it.copy(isLoading = false, errorMessage = result.message) }
        }
    }

    /** Loads the wallet summary again (the retry of a failed load). */
    fun refresh() {
        viewModelScope.launch { loadWallet() }
    }

    /** Opens the withdraw sheet without the message of an earlier request. */
    fun openWithdrawSheet() {
        uiState.update { it.copy(showWithdrawSheet = true, withdrawError = null, withdrawSuccess = null) }
    }

    /** Hides the sheet; what was typed stays for the next open. */
    fun closeWithdrawSheet() {
        uiState.update { it.copy(showWithdrawSheet = false) }
    }

    fun updateWithdrawAmount(text: String) {
        uiState.update { it.copy(withdrawAmount = text, withdrawError = null) }
    }

    fun updateWithdrawIban(text: String) {
        uiState.update { it.copy(withdrawIban = text, withdrawError = null) }
    }

    fun updateWithdrawHolderName(text: String) {
        uiState.update { it.copy(withdrawHolderName = text, withdrawError = null) }
    }

    /** Puts a preset amount (whole liras) into the amount field. */
    fun quickFillAmount(amount: Int) {
        uiState.update { it.copy(withdrawAmount = amount.toString(), withdrawError = null) }
    }

    /** Puts half the balance, to the kuruş, into the amount field. */
    fun fillHalfBalance() {
        uiState.update {
            it.copy(withdrawAmount = String.format(Locale.ROOT, "%.2f", it.balance / 2), withdrawError = null)
        }
    }

    /**
     * Sends the withdrawal only when [WalletState.canSubmitWithdraw] holds (amount 50 to balance,
     * IBAN of 16+ characters, a holder name), so an IBAN that is too short sends nothing. The IBAN
     * goes without spaces and the name trimmed. Success clears the amount, shows a note and loads
     * the wallet again; a failure shows the back end's message and keeps the form.
     */
    fun submitWithdrawRequest() {
        val form = uiState.value
        if (!form.canSubmitWithdraw) return
        val amount = form.withdrawAmount.replace(',', '.').toDouble()
        uiState.update { it.copy(withdrawSubmitting = true, withdrawError = null, withdrawSuccess = null) }
        viewModelScope.launch {
            val iban = form.withdrawIban.replace(" ", "")
            when (val result = walletRepository.requestWithdrawal(amount, iban, form.withdrawHolderName.trim())) {
                is Success -> {
                    uiState.update {
                        it.copy(withdrawSubmitting = false, withdrawAmount = "", withdrawSuccess = "Çekim talebiniz alındı.")
                    }
                    loadWallet()
                }
                is Loading -> {}
                is ErrorResult -> uiState.update { it.copy(withdrawSubmitting = false, withdrawError = result.message) }
            }
        }
    }

    /**
     * Only isLoading is reset; every other wallet field keeps its value.
     */
    fun clearState() {
        uiState.update { it.copy(isLoading = false) }
    }
}
