/*
 * Builds the tracking screen's pieces: a top bar that shows the order status, the snackbar host, a
 * wrapper that turns a confirmation flag into a callback, and the map markers.
 * TrackingScreenContent keeps two remembered flags and passes them, together with the camera's
 * position state and the current state wrapped as a State, to the overload that takes them. When
 * pickupConfirmed turns true, an effect clears it and calls the latest onConfirmDelivery.
 * TrackingMapMarkers reads that same kind of State and draws only the markers whose coordinates
 * are set.
 */
package tracking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import camera.CameraController
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberUpdatedMarkerState

/** The tracking screen's top bar: back arrow and the order's status. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrackingTopBar(status: String, onBack: () -> Unit) {
    // With a blank status the title stays plain; a status of "Yolda" gives "Sipariş takibi ·
    // Yolda".
    TopAppBar(
        title = { Text(if (status.isBlank()) "Sipariş takibi" else "Sipariş takibi · $status") },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri") }
        },
    )
}

@Composable
fun SnackbarHostContent(state: SnackbarHostState) {
    SnackbarHost(state)
}

/**
 * TrackingScreen's content: the map and status panel of [TrackingScreenContent] over the current
 * state. The status panel's "Teslim Ettim" sets pickupConfirmed; that opens the screen's
 * confirmation dialog through [onConfirmDelivery].
 */
@Composable
fun TrackingScreenContent(
    padding: PaddingValues,
    cameraController: CameraController,
    uiState: TrackingState,
    viewModel: TrackingViewModel,
    onConfirmDelivery: () -> Unit,
) {
    // The State always holds the latest uiState, so the code that receives it reads the current
    // value rather than the one from this call.
    val state = rememberUpdatedState(uiState)
    val pickupConfirmed = remember { mutableStateOf(false) }
    // Only passed on to the overload; nothing here reads it.
    val deliveryConfirmed = remember { mutableStateOf(false) }
    // confirm always points at the latest onConfirmDelivery, so the effect does not have to
    // restart when the caller passes a new lambda.
    val confirm by rememberUpdatedState(onConfirmDelivery)
    // The effect restarts on every change of the flag. Resetting it to false before the call lets
    // the next press set it to true and fire again. The run started by that reset to false does
    // nothing.
    LaunchedEffect(pickupConfirmed.value) {
        if (pickupConfirmed.value) {
            pickupConfirmed.value = false
            confirm()
        }
    }
    TrackingScreenContent(padding, cameraController.positionState, state, viewModel, pickupConfirmed, deliveryConfirmed)
}

/** Pickup, drop-off and (once known) courier markers; a 0.0 coordinate means not loaded yet. */
@Composable
fun TrackingMapMarkers(state: androidx.compose.runtime.State<TrackingState>) {
    val s = state.value
    // A pickup latitude of 0.0 counts as not loaded, so no marker is drawn; the longitude is not
    // checked.
    if (s.pickupLat != 0.0) {
        Marker(state = rememberUpdatedMarkerState(LatLng(s.pickupLat, s.pickupLon)), title = s.pickupAddress, snippet = "")
    }
    if (s.dropoffLat != 0.0) {
        Marker(state = rememberUpdatedMarkerState(LatLng(s.dropoffLat, s.dropoffLon)), title = s.dropoffAddress, snippet = "Teslimat")
    }
    // Copying the fields to locals lets the null check below smart-cast them to Double.
    val lat = s.courierLat
    val lon = s.courierLon
    if (lat != null && lon != null) {
        // The courier marker carries only a snippet and no title.
        Marker(state = rememberUpdatedMarkerState(LatLng(lat, lon)), snippet = "Kurye")
    }
}

/** The entry column's field label. */
val TrackingCodeFieldLabel: @Composable () -> Unit = { Text("Teslim kodu") }
