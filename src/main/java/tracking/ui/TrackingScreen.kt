/*
 * Compose screen for tracking one order: it collects the view model's state and navigation events,
 * keeps a saveable map camera, and hosts the delivery confirmation dialog. Each navigation string
 * from the view model goes straight to onValue. The camera first centres on the pickup point and,
 * once both courier coordinates exist, follows the courier instead. Errors are shown in a snackbar
 * and cleared on the view model after it closes. The dialog's confirm button sends the typed code
 * to confirmDelivery.
 */
package tracking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import camera.CameraController
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel

@Composable
fun TrackingScreen(
    onBack: () -> Unit,
    onValue: (String) -> Unit,
    viewModel: TrackingViewModel?,
) {
    // A view model passed in is used as is; null falls back to the Hilt-provided instance.
    val viewModel = viewModel ?: hiltViewModel<TrackingViewModel>()
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Dialog visibility and the typed code use remember, not rememberSaveable, so both reset when
    // the screen is recreated.
    var showDialog by remember { mutableStateOf(false) }
    var codeInput by remember { mutableStateOf("") }
    // Keyed on viewModel, so the collector restarts only when a different instance arrives.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { onValue(it) }
    }

    // The initializer runs only when the controller is first created, using the pickup coordinates
    // uiState holds at that moment. Until the order loads, those are the 0.0 defaults; the effect
    // below moves the camera once they change. The Saver keeps the camera across recreation.
    val cameraController = rememberSaveable(saver = CameraController.Saver) {
        CameraController().apply { centerOn(uiState.pickupLat, uiState.pickupLon) }
    }
    // Center on the pickup location once it loads, until a courier position is known
    LaunchedEffect(uiState.pickupLat, uiState.pickupLon) {
        // This runs on first composition and on every pickup change, but it does nothing once a
        // courier position is known, so a late pickup update cannot pull the camera away from the
        // courier.
        if (uiState.courierLat == null || uiState.courierLon == null) {
            cameraController.centerOn(uiState.pickupLat, uiState.pickupLon)
        }
    }
    // Follow the courier whenever a new position arrives
    LaunchedEffect(uiState.courierLat, uiState.courierLon) {
        val lat = uiState.courierLat
        val lon = uiState.courierLon
        // Both coordinates must be non-null; a half-filled position leaves the camera where it
        // was.
        if (lat != null && lon != null) {
            cameraController.centerOn(lat, lon)
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }

    // Show errors in a snackbar
    LaunchedEffect(uiState.errorMessage) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so clearError runs
        // only afterwards. If a new message arrives first, the effect restarts and the cancelled
        // run skips clearError for the old one.
        uiState.errorMessage.let { error ->
            error?.let {
                snackbarHostState.showSnackbar(it)
                viewModel.clearError()
            }
        }
    }

    // TrackingScreenContent receives the camera and the view model; its onConfirmDelivery callback
    // clears any earlier code and opens the dialog.
    Scaffold(
        topBar = { TrackingTopBar(uiState.status, onBack) },
        snackbarHost = { SnackbarHostContent(snackbarHostState) },
    ) { padding ->
        TrackingScreenContent(
            padding = padding,
            cameraController = cameraController,
            uiState = uiState,
            viewModel = viewModel,
            onConfirmDelivery = {
                codeInput = ""
                showDialog = true
            },
        )
    }

    // Delivery confirmation dialog
    if (showDialog) {
        // Confirm, cancel and an outside dismissal all close the dialog, but only confirm calls
        // confirmDelivery, with whatever was typed, including an empty string.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                Button(onClick = {
                    viewModel.confirmDelivery(codeInput.toString())
                    showDialog = false
                }) {
                    Text("Onayla")
                }
            },
            dismissButton = { TextButton(onClick = { showDialog = false }) { Text("Vazgeç") } },
            title = { Text("Dikkat Bekleyin") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Siparişin kapı önüne bıraktı mı? Teslimatı onaylamak için lütfen Kurye Numarasını girin.")

                    // The field is bound to codeInput, so the text stays while the dialog is open
                    // and is reset each time onConfirmDelivery reopens it.
                    OutlinedTextField(
                        value = codeInput,
                        onValueChange = { codeInput = it },
                        label = { Text("Kargo Se comfirmation Code ") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            },
        )
    }
}

@Composable fun AddressRow(label: String, value: String) {
    // Places a small outline-coloured label above its value, both aligned to the start.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(label, color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelSmall)

        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
