/*
 * Shows the tracking panel from the current TrackingState: a header with the status shown as a
 * display label, the pickup and drop-off addresses, and at most one action button chosen by the
 * status. Reads come from uiState.value, so Compose recomposes the panel whenever that State
 * changes. The Assigned button calls the view model directly. The PickedUp button only flips the
 * two caller-owned confirmation flags, and the caller decides what to do next.
 */
package tracking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel

@Composable
fun StatusRowContent(
    viewModel: TrackingViewModel,
    uiState: State<tracking.ui.TrackingState>,
    pickupConfirmed: MutableState<Boolean>,
    deliveryConfirmed: MutableState<Boolean>
) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The icon has a null content description, so screen readers announce only the status
            // text beside it.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Default.LocalShipping, null, tint = MaterialTheme.colorScheme.primary)
                // Known status codes map to fixed labels, and both "Cancelled" and "Canceled" get
                // the same one. Any other code, including an empty string, is shown unchanged.
                Text(
                    text = when(uiState.value.status) {
                        "Assigned" -> "Atandı"
                        "PickedUp" -> "Alındı"
                        "InTransit" -> "Yolda"
                        "Delivered" -> "Teslim Edildi"
                        "Cancelled", "Canceled" -> "İptal"
                        "Pending" -> "Bekliyor"
                        else -> uiState.value.status
                    },
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            HorizontalDivider()
            // Both addresses are passed as they are, with no fallback for an empty value.
            AddressRow("Alım", uiState.value.pickupAddress)
            AddressRow("Teslimat", uiState.value.dropoffAddress)
            
            // The weighted spacer takes whatever height is left in the Column, so the action
            // button sits at the bottom of the panel.
            Spacer(modifier = Modifier.weight(1f))
            
            // Only "Assigned" and "PickedUp" produce a button. For every other status, including
            // InTransit, Delivered and unknown codes, no action is shown.
            when (uiState.value.status) {
                "Assigned" -> {
                    // The button is disabled while uiState reports isLoading, so it can't be
                    // tapped again until that flag clears.
                    Button(
                        onClick = { viewModel.markAsPickedUp() },
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        enabled = !uiState.value.isLoading,
                        shape = MaterialTheme.shapes.medium
                    ) { Text("Yükü Aldım") }
                }
                "PickedUp" -> {
                    // The delivery flag is cleared and the pickup flag is set. No view-model call
                    // is made here, so any follow-up depends on whoever observes these flags.
                    Button(
                        onClick = {
                            deliveryConfirmed.value = false
                            pickupConfirmed.value = true
                        },
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        enabled = !uiState.value.isLoading,
                        shape = MaterialTheme.shapes.medium
                    ) { Text("Teslim Ettim") }
                }
            }
            
        }
}
