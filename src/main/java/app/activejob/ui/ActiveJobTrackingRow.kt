/*
 * Shows an order's tracking number as one padded row: a decorative QR-code icon, a 12dp gap from
 * spacedBy, then the number in bold medium-title text. Only trackingNumber is read from the order.
 */
package app.activejob.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder

@Composable
fun ActiveJobTrackingRow(order: DeliveryOrder) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so screen readers announce only
        // the tracking number text.
        Icon(
            imageVector = Icons.Outlined.QrCode,
            contentDescription = null
        )
        Text(
            text = order.trackingNumber,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
    }
}
