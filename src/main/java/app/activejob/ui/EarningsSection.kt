/*
 * Renders the courier's earning for an order as a padded, left-aligned column of three texts: a
 * fixed label, the amount in bold headline style, and a fixed note underneath. Only the middle
 * line depends on the order.
 */
package app.activejob.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.formatCurrencyValue
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder

@Composable
fun EarningsSection(order: DeliveryOrder) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Kazancın",
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            text = order.courierEarning?.let { formatCurrencyValue(it.toDouble()) } ?: "—",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "Teslim ettiğinde cüzdanına geçer",
            style = MaterialTheme.typography.bodySmall
        )
    }
}
