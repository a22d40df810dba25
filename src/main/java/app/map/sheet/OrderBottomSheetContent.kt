/*
 * Lays out the order detail bottom sheet: a header with the courier earning, the pickup and
 * drop-off addresses, optional distance and package lines, and a full-width acceptance button. The
 * caller supplies the order, a loading flag and onConfirm. While isLoading is true the button is
 * disabled and ConfirmButtonContent shows a spinner instead of the label, so taps during loading
 * do not reach onConfirm.
 */
package app.map.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import app.theme.formatCurrencyValue

/**
 * Declared as a ColumnScope extension so it can only be called from inside a column; the body
 * itself does not use the receiver.
 */
@Composable
fun ColumnScope.OrderBottomSheetContent(
    order: DeliveryOrder,
    isLoading: Boolean,
    onConfirm: () -> Unit,
) {
    // The 12 dp spacing goes between every child, including each label and its address, and the 32
    // dp bottom padding keeps the button off the lower edge.
    Column(
        modifier            = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Başlık ────────────────────────────────────────────────────────
        Row(
            modifier              = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            Text(
                text  = "Sipariş Detayı",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
            // When courierEarning is null an em dash is shown, so the right side of the header is
            // never empty.
            Text(
                text  = order.courierEarning?.formatCurrencyValue() ?: "—",
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
            )
        }

        HorizontalDivider()

        // ── Adresler ──────────────────────────────────────────────────────
        Text(
            text  = "Alım Noktası",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.outline,
        )
        Text(text = order.pickupAddress, style = MaterialTheme.typography.bodyLarge)

        Text(
            text  = "Teslimat Noktası",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.outline,
        )
        Text(text = order.dropoffAddress, style = MaterialTheme.typography.bodyLarge)

        // The distance line appears only when distanceKm is non-null and rounds to one decimal,
        // e.g. 3.46 becomes "Mesafe: 3.5 km"; format uses the default locale, so the decimal
        // separator may be a comma.
        order.distanceKm?.let { km ->
            Text(
                text  = "Mesafe: %.1f km".format(km),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.outline,
            )
        }

        // The package line is omitted when packageDescription is null.
        order.packageDescription?.let { desc ->
            Text(
                text  = "Paket: $desc",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.outline,
            )
        }

        // Together with the 12 dp gaps on both sides, this places the button 32 dp below the last
        // text line.
        Spacer(Modifier.height(8.dp))

        // ── Kabul butonu ──────────────────────────────────────────────────
        Button(
            onClick   = onConfirm,
            modifier  = Modifier
                .fillMaxWidth()
                .height(72.dp),
            enabled   = !isLoading,
            shape     = MaterialTheme.shapes.large,
        ) {
            // The Button content lambda runs in RowScope, which satisfies ConfirmButtonContent's
            // RowScope receiver.
            ConfirmButtonContent(isLoading)
        }
    }
}
