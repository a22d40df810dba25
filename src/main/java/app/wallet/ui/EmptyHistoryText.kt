/*
 * Composable placeholder for an empty history: a full-width, padded line of Turkish text saying
 * there are no transactions yet, drawn in the theme's muted outline color.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object EmptyHistoryText {
    @Composable
    operator fun invoke() {
        Text(
            text = "Henüz işlem yok.",
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            color = MaterialTheme.colorScheme.outline
        )
    }
}
