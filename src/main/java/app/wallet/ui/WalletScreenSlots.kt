package app.wallet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed slot contents of the wallet screen: top bar title and back icon (also read by the
 * Java top bar, ScreenSlotLambda 25/26) and the list's header, loading and empty items, which are
 * HistoryTitle, LoadingIndicator and EmptyHistoryText.
 */
object WalletScreenSlots {
    @JvmField
    val title: @Composable () -> Unit = { Text("Cüzdan") }

    @JvmField
    val navigationIconContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    @JvmField
    val transactionsHeader: @Composable LazyItemScope.() -> Unit = { with(HistoryTitle) { invoke() } }

    @JvmField
    val loadingItem: @Composable LazyItemScope.() -> Unit = { with(LoadingIndicator) { invoke() } }

    @JvmField
    val emptyItem: @Composable LazyItemScope.() -> Unit = { EmptyHistoryText() }

    /** "IBAN'a Çek", the label of both withdraw buttons. */
    @JvmField
    val withdrawButtonLabel: @Composable RowScope.() -> Unit = { with(IbanButtonLabel) { invoke() } }
}
