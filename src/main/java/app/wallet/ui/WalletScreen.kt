/*
 * Renders the wallet screen by collecting the view model's UI state into Compose state and passing
 * it, with the view model's refresh and withdrawal handlers, to the list content inside a
 * scaffold. While the state's showWithdrawSheet flag is set, a modal withdrawal sheet is drawn on
 * top, and its form and dismiss callbacks go back to the same view model. Each emitted state then
 * recomposes both the list and the sheet. The lower-case wrappers forward to the screen and sheet
 * unchanged. Transaction rows pick an icon and colour by type and format times with one shared
 * formatter.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.content.ScreenSlotLambda
import app.theme.TextFormats
import app.theme.ThemeValues
import com.fentazo.sadecekurye.core.domain.model.WalletTransaction
import com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun WalletScreen(
    onBack: () -> Unit,
    onAction: () -> Unit,
    model: WalletViewModel = hiltViewModel(),
) {
    // Each new value emitted by the view model triggers recomposition here, so the list and the
    // open sheet always read the same snapshot.
    val state by model.uiStateFlow.collectAsState()

    // The top bar receives only onAction.
    Scaffold(
        topBar = {
            ScreenSlotLambda(
                onAction = onAction,
            )
        },
    ) { padding ->
        WalletListContent(
            state = state,
            padding = padding,
            updateWalletData = model::refresh,
            openWithdrawSheet = model::openWithdrawSheet,
            closeWithdrawSheet = model::closeWithdrawSheet,
            updateAmountText = model::updateWithdrawAmount,
           updateIban = model::updateWithdrawIban,
            updateHolderName = model::updateWithdrawHolderName,
            quickFillAmount = model::quickFillAmount,
            fillHalfBalance = model::fillHalfBalance,
            submitWithdrawRequest = model::submitWithdrawRequest,
        )
    }

    // The sheet sits outside the Scaffold content, so it overlays the whole screen. It stays
    // composed until the view model clears showWithdrawSheet.
    if (state.showWithdrawSheet) {
        WithdrawSheet(
            state = state,
            model = model,
        )
    }
}

/**
 * [WalletScreen] with its view model given, under the name (and without the default) that the
 * Java restart lambda (ScreenContentLambda2) calls.
 */
@Composable
fun walletScreen(onBack: () -> Unit, onAction: () -> Unit, model: WalletViewModel) {
    WalletScreen(onBack, onAction, model)
}

/** [WithdrawSheet] under the name the Java restart lambda (ComposableAction) calls. */
@Composable
fun withdrawSheet(state: WalletState, model: WalletViewModel) {
    WithdrawSheet(state, model)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawSheet(
    state: WalletState,
    model: WalletViewModel,
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height instead of stopping
    // at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A swipe-down or outside tap calls closeWithdrawSheet. That is the path by which the flag
    // above turns false and the sheet leaves composition.
    ModalBottomSheet(
        onDismissRequest = model::closeWithdrawSheet,
        sheetState = sheetState,
    ) {
        // The sheet gets the same form handlers as the list content, but not refresh, open or
        // close, so submitting alone does not dismiss it.
        WithdrawSheetContent(
            state = state,
            updateAmountText = model::updateWithdrawAmount,
            updateIban = model::updateWithdrawIban,
            updateHolderName = model::updateWithdrawHolderName,
            quickFillAmount = model::quickFillAmount,
           fillHalfBalance = model::fillHalfBalance,
           submitWithdrawRequest = model::submitWithdrawRequest,
        )
    }
}

/**
 * The value is drawn bold above its smaller outlined label. The modifier has no default, so each
 * caller must supply sizing such as a weight.
 */
@Composable
fun StatCard(
    label: String,
    value: String,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        tonalElevation = 2.dp,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = value,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.outline,
            )
        }
    }
}

@Composable
fun TransactionRow(transaction: WalletTransaction) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and tint depend on the transaction type; unknown types get a neutral wallet icon
        val (icon, tint) = when (transaction.type.lowercase()) {
            "earning" -> Icons.Outlined.ArrowDownward to ThemeValues.successColor
            "withdrawal" -> Icons.Outlined.ArrowUpward to MaterialTheme.colorScheme.error
            "bonus" -> Icons.Outlined.StarBorder to ThemeValues.bonusColor
            else -> Icons.Outlined.AccountBalanceWallet to MaterialTheme.colorScheme.outline
        }
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
        // weight(1f) gives this column all the width the icon and amount leave, which pushes the
        // amount to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // A null description falls back to the raw type string.
            Text(
                text = transaction.description ?: transaction.type,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = dateFormatter.format(transaction.createdAt),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Only inflows get an explicit "+" prefix. Outflows are shown exactly as
        // formatCurrencyValue renders the amount.
        val amountText = if (transaction.isInflow) {
            "+" + TextFormats.formatCurrencyValue(transaction.amount)
        } else {
            TextFormats.formatCurrencyValue(transaction.amount)
        }
        Text(
            text = amountText,
            color = if (transaction.isInflow) ThemeValues.successColor else MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * The pattern omits the year and seconds, so a time renders like "05.03 14:30". The zone is taken
 * once, when this top-level value is initialized.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM HH:mm")
   .withZone(ZoneId.systemDefault())
