/*
 * Fills the order-acceptance button's row: while isLoading is true it shows a 28 dp spinner,
 * otherwise the bold title-medium acceptance label.
 */
package app.map.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.ConfirmButtonContent(isLoading: Boolean) {
    if (isLoading) {
        // onPrimary matches the default content color of a Material 3 filled Button, whose
        // container uses the primary color, so the spinner stays visible on it.
        CircularProgressIndicator(
            modifier     = Modifier.size(28.dp),
            color        = MaterialTheme.colorScheme.onPrimary,
            strokeWidth  = 3.dp,
        )
    } else {
        Text(
            text       = "SİPARİŞİ KABUL ET",
            style      = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
    }
}
