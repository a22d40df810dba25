/*
 * Composable bold heading for the recent transactions list, styled as titleMedium with padding
 * above it.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object HistoryTitle {
    /**
     * The LazyItemScope receiver means this can only be called from inside a lazy list's item
     * content.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = "Son İşlemler",
            modifier = Modifier.padding(top = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
