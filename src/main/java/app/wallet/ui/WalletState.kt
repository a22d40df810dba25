package app.wallet.ui

import com.fentazo.sadecekurye.core.domain.model.WalletTransaction

data class WalletState(
    val balance: Double,
    val totalDeliveries: Int,
    val rating: Double,
    val transactions: List<WalletTransaction>,
    val isLoading: Boolean,
    val errorMessage: String?,
    val showWithdrawSheet: Boolean,
    val withdrawAmount: String,
    val withdrawIban: String,
    val withdrawHolderName: String,
    val withdrawSubmitting: Boolean,
    val withdrawError: String?,
    val withdrawSuccess: String?,
) {
    // Requires an amount of at least 50 that does not exceed the balance, an IBAN of 16+ characters and a holder name
    val canSubmitWithdraw: Boolean
        get() {
            // A decimal comma is accepted, so "75,5" parses as 75.5. Empty or unparseable text
            // becomes 0.0 and fails the minimum check.
            val amount = withdrawAmount.replace(',', '.').toDoubleOrNull() ?: 0.0
            // This stays false while a submit is in flight, which blocks duplicate requests.
            return !withdrawSubmitting &&
                amount >= 50.0 &&
                amount <= balance &&
                withdrawIban.replace(" ", "").length >= 16 &&
                withdrawHolderName.isNotBlank()
        }
}
