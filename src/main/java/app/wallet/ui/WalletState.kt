/*
 * Holds the wallet screen's immutable UI state: balance, stats, transactions and the withdrawal
 * form's text, progress and messages. It also derives whether the form may be submitted.
 */
package app.wallet.ui

import com.fentazo.sadecekurye.core.domain.model.WalletTransaction

data class WalletState(
    val balance: Double = 0.0,
    val totalDeliveries: Int = 0,
    val rating: Double = 0.0,
    val transactions: List<WalletTransaction> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val showWithdrawSheet: Boolean = false,
    val withdrawAmount: String = "",
    val withdrawIban: String = "",
    val withdrawHolderName: String = "",
    val withdrawSubmitting: Boolean = false,
    val withdrawError: String? = null,
    val withdrawSuccess: String? = null,
) {
    // Requires an amount of at least 50 that does not exceed the balance, an IBAN of 16+ characters and a holder name
    val canSubmitWithdraw: Boolean
        get() {
            // A comma counts as the decimal separator, so "75,5" parses to 75.5. Empty or
            // unparsable text becomes 0.0 and fails the 50 minimum.
            val amount = withdrawAmount.replace(',', '.').toDoubleOrNull() ?: 0.0
            // Spaces are stripped before the IBAN length check, so grouped input counts only its
            // characters.
            return !withdrawSubmitting &&
                amount >= 50.0 &&
                amount <= balance &&
                withdrawIban.replace(" ", "").length >= 16 &&
                withdrawHolderName.isNotBlank()
        }
}
