/*
 * Small status row with an 8dp circle and a label that both follow statusState.value.isConnected:
 * primary tint and "Canlı" when connected, error tint and "Bağlanıyor..." otherwise.
 */
package tracking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TrackingStatusRow(statusState: State<TrackingState>) {
    Row(
        Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading statusState.value here registers this composable for recomposition, so the dot's
        // tint switches as soon as isConnected changes.
        Icon(
            Icons.Default.Circle,
            contentDescription = null,
            modifier = Modifier.size(8.dp),
            tint = if (statusState.value.isConnected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
        )
        // The label uses the same flag as the dot, so text and colour always agree.
        Text(
            if (statusState.value.isConnected) "Canlı" else "Bağlanıyor...",
            style = MaterialTheme.typography.labelSmall
        )
    }
}
