/*
 * Draws the wallet screen and its withdraw form from one WalletState and keeps no state of its
 * own. Every user action goes out through a callback, and what the fields and lists show changes
 * only once the caller hands in a new state. WalletListContent stacks the balance card, the stats
 * row, an optional error row, the history header and then one of three tails: a loading item, an
 * empty item or the transaction rows. WithdrawSheetContent is a controlled form. Both withdraw
 * buttons take their label from WalletScreenSlots.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.TextFormats

/**
 * The wallet list (as ClosureLambda 12 lays it out): balance card with the withdraw button,
 * delivery and rating stats, then the history header and the history itself (a spinner while
 * loading, a note when empty). A load error shows above the history with a retry.
 */
@Composable
fun WalletListContent(
    state: WalletState,
    padding: PaddingValues,
    updateWalletData: () -> Unit,
    openWithdrawSheet: () -> Unit,
    closeWithdrawSheet: () -> Unit,
    updateAmountText: (String) -> Unit,
    updateIban: (String) -> Unit,
    updateHolderName: (String) -> Unit,
    quickFillAmount: (Int) -> Unit,
    fillHalfBalance: () -> Unit,
    submitWithdrawRequest: () -> Unit,
) {
    // The scaffold's padding is applied as a modifier so the list stays clear of the bars.
    // contentPadding keeps the first and last items 16dp from the edges while they still scroll.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                tonalElevation = 2.dp,
            ) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Bakiye", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelMedium)
                    Text(
                        TextFormats.formatCurrencyValue(state.balance),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    // This button only asks the caller to open the sheet. The form itself is
                    // WithdrawSheetContent.
                    Button(onClick = openWithdrawSheet, content = WalletScreenSlots.withdrawButtonLabel)
                }
            }
        }
        item {
            // Both cards get weight 1f, so they split the row's width evenly whatever their text
            // lengths.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                StatCard("Teslimat", state.totalDeliveries.toString(), Modifier.weight(1f))
                StatCard("Puan", TextFormats.formatDecimal(state.rating), Modifier.weight(1f))
            }
        }
        // The message is read once into a local, so the null check and the Text inside item use
        // the same value.
        val error = state.errorMessage
        if (error != null) {
            item {
                Row {
                    Text(error, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
                    // Retry only calls updateWalletData. The row stays until the caller clears
                    // errorMessage.
                    TextButton(onClick = updateWalletData) { Text("Yenile") }
                }
            }
        }
        item(content = WalletScreenSlots.transactionsHeader)
        // Loading is checked first. While isLoading is true the history is hidden even if
        // transactions already holds entries. The empty note shows only after loading ends with an
        // empty list.
        if (state.isLoading) {
            item(content = WalletScreenSlots.loadingItem)
        } else if (state.transactions.isEmpty()) {
            item(content = WalletScreenSlots.emptyItem)
        } else {
            // Keying by id keeps each row's identity across reloads. LazyColumn throws if two
            // transactions share an id.
            items(state.transactions, key = { it.id }) { TransactionRow(it) }
        }
    }
}

/**
 * The withdraw form: amount with quick amounts and half the balance, IBAN, account holder; the
 * button is enabled only while [WalletState.canSubmitWithdraw] holds. The last error or success
 * of a request shows under the fields.
 */
@Composable
fun WithdrawSheetContent(
    state: WalletState,
    updateAmountText: (String) -> Unit,
    updateIban: (String) -> Unit,
    updateHolderName: (String) -> Unit,
    quickFillAmount: (Int) -> Unit,
    fillHalfBalance: () -> Unit,
    submitWithdrawRequest: () -> Unit,
) {
    // The form stretches to the sheet's full width with 12dp between fields.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            "Kullanılabilir: " + TextFormats.formatCurrencyValue(state.balance),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The field shows state.withdrawAmount and sends each edit to updateAmountText. If the
        // caller rejects an edit, the old text stays. The decimal keyboard only suggests digits,
        // so the caller still has to check pasted text.
        OutlinedTextField(
            value = state.withdrawAmount,
            onValueChange = updateAmountText,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Tutar") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each button passes its plain Int: tapping "250" calls quickFillAmount(250). The
            // caller turns it into form text.
            for (amount in QUICK_AMOUNTS) {
                TextButton(onClick = { quickFillAmount(amount) }) { Text(amount.toString()) }
            }
            // Half of the balance is worked out by the caller, not here.
            TextButton(onClick = fillHalfBalance) { Text("Yarısı") }
        }
        OutlinedTextField(
            value = state.withdrawIban,
            onValueChange = updateIban,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("IBAN") },
            singleLine = true,
        )
        OutlinedTextField(
            value = state.withdrawHolderName,
            onValueChange = updateHolderName,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Hesap sahibi") },
            singleLine = true,
        )
        // If both withdrawError and withdrawSuccess are set, both lines show; clearing one is up
        // to the caller.
        state.withdrawError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.withdrawSuccess?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        // While canSubmitWithdraw is false the button ignores taps, so submitWithdrawRequest is
        // only reached from here while it holds.
        Button(
            onClick = submitWithdrawRequest,
            enabled = state.canSubmitWithdraw,
            modifier = Modifier.fillMaxWidth(),
            content = WalletScreenSlots.withdrawButtonLabel,
        )
    }
}

/** The quick amounts of the withdraw form, in liras. */
private val QUICK_AMOUNTS = listOf(100, 250, 500)
