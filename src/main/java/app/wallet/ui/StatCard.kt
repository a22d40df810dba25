/*
 * Holds a label and value pair and, when invoked as a composable, draws them as a padded,
 * horizontally centred column: the label in small outline-colored text above the bold value.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class StatCard(val label: String, val value: String) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Text is not imported in this file, so each call uses its fully qualified name.
            androidx.compose.material3.Text(label, color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelSmall)
            androidx.compose.material3.Text(value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }
    }
}
