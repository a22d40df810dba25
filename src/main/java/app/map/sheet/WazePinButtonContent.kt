/*
 * Fills the report-pin button's row: while isLoading is true it shows an onError-colored spinner,
 * otherwise the bold pin label.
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
fun RowScope.WazePinButtonContent(isLoading: Boolean) {
    if (isLoading) {
        // At 24 dp with a 2 dp stroke, this spinner is smaller than the 28 dp, 3 dp one in
        // ConfirmButtonContent.
        CircularProgressIndicator(
            modifier    = Modifier.size(24.dp),
            color       = MaterialTheme.colorScheme.onError,
            strokeWidth = 2.dp,
        )
    } else {
        Text(
            text       = "📍 Bildir",
            style      = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
    }
}
