/*
 * Builds the courier's map tab from MapViewModel's state. Effects keyed to single state fields
 * move the camera, bind location, start or stop the tracking service, and show errors once. Over
 * the map sits a column of status surfaces and the hazard button. Two modal sheets appear purely
 * from state: the pin sheet while showWazePinSheet is true, and the order sheet while
 * selectedOrder is non-null. User actions go through small handler objects (MapViewModelAction,
 * MapActionHandler) remembered per view model. Error clearing writes directly into
 * viewModel.mutableState.
 */
package app.map.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.map.sheet.ErrorCountLabel
import app.map.sheet.MapActionHandler
import app.map.sheet.MapNearbyLoader
import app.map.sheet.PinTypeSheet
import app.map.sheet.WazePinButtonContent
import app.map.sheet.bindLocationFlow
import app.map.sheet.MapCameraEffect
import app.map.sheet.MapState
import app.map.sheet.MapSwitchRow
import app.map.sheet.MapViewModelAction
import app.map.sheet.OrderBottomSheetContent
import app.map.sheet.OrderCountLabel
import app.tracking.TrackingServiceControl
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The courier's "Harita" tab: open orders and hazard pins as markers over surge zones, the
 * availability switch, the order sheet whose button accepts the selected order, and the pin sheet
 * that reports a hazard. [onNavigate] is the caller's route callback (the tab itself opens no
 * route: an accepted order goes on in İşler); [onRequestLocation] is called once location is granted
 * (the host reloads).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapScreen(onNavigate: (String) -> Unit, onRequestLocation: () -> Unit, viewModel: MapViewModel) {
    // The State object is kept rather than delegated, so helpers such as MapCameraEffect,
    // MapSwitchRow and the count labels can read .value themselves.
    val state = viewModel.state.collectAsState()
    // The starting camera is built only once, at zoom 13. Recomposition therefore does not undo
    // the courier's panning.
    val camera = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(LatLng(41.0082, 28.9784), 13f)
    }
    // Once a position is known the camera moves there.
    LaunchedEffect(state.value.konumBelirlendi) {
        // The effect runs when konumBelirlendi flips, but only a true value hands the state and
        // camera to MapCameraEffect.
        if (state.value.konumBelirlendi) MapCameraEffect(0, state, camera).run()
    }
    // Location is asked for once while the tab shows; the courier's last known position goes to the view model.
    bindLocationFlow(true, { granted -> if (granted) onRequestLocation() }, viewModel::setLocation)
    // After its first value, availability starts the GPS service and its loss stops it.
    val context = LocalContext.current
    // A remembered one-element array serves as a mutable flag that survives recomposition.
    // Changing it does not trigger recomposition.
    val firstAvailability = remember { booleanArrayOf(true) }
    LaunchedEffect(state.value.isAvailable) {
        when {
            // For example, a first value of false only clears the flag. A later true then starts
            // the service, and a following false stops it. The initial value itself never starts
            // or stops anything.
            firstAvailability[0] -> firstAvailability[0] = false
            state.value.isAvailable -> TrackingServiceControl.startTrackingService(context)
            else -> TrackingServiceControl.stopTrackingService(context)
        }
    }

    val snackbar = remember { SnackbarHostState() }
    // Once the snackbar is gone the error is cleared, so it does not show again.
    LaunchedEffect(state.value.errorMessage) {
        // This follows the same once-only pattern as the jobs board. Setting the message to null
        // restarts the effect with nothing to show.
        state.value.errorMessage?.let {
            snackbar.showSnackbar(it)
            viewModel.mutableState.update { s -> s.copy(errorMessage = null) }
        }
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Zoom buttons are turned off, so the only controls on the map are the overlay
            // column's.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = camera,
                uiSettings = MapUiSettings(zoomControlsEnabled = false),
            ) {
                // Only active zones are drawn. Each zone's bounds become a rectangle whose corners
                // run around the edge in order, so the outline never crosses itself.
                state.value.surgeZones.filter { it.isActive }.forEach { zone ->
                    Polygon(
                        points = listOf(
                            LatLng(zone.minLat, zone.minLon), LatLng(zone.minLat, zone.maxLon),
                            LatLng(zone.maxLat, zone.maxLon), LatLng(zone.maxLat, zone.minLon),
                        ),
                        fillColor = Color(0x33FFC629),
                        strokeColor = Color(0xFFFFC629),
                    )
                }
                // Hazard pins reported around the courier.
                state.value.wazePins.filter { it.latitude != null && it.longitude != null }.forEach { pin ->
                    Marker(
                        state = rememberUpdatedMarkerState(LatLng(pin.latitude!!, pin.longitude!!)),
                        title = pin.wazePinType?.let { "${it.icon} ${it.label}" },
                        snippet = pin.textContent,
                    )
                }
                // Each order is marked at its pickup point. Returning true from onClick consumes
                // the tap, so the Maps SDK's default marker handling does not run. The selection
                // opens the order sheet through selectedOrder.
                state.value.nearbyOrders.forEach { order ->
                    Marker(
                        state = rememberUpdatedMarkerState(LatLng(order.pickupLat, order.pickupLon)),
                        title = order.pickupAddress,
                        snippet = order.dropoffAddress,
                        onClick = { viewModel.selectOrder(order); true },
                    )
                }
            }
            // The overlay column is pinned to the top center, above the map.
            Column(
                modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The surface turns primary while the courier is available and surfaceVariant
                // otherwise.
                Surface(color = if (state.value.isAvailable) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant) {
                    // MapSwitchRow is remembered per view model and State object and called with
                    // no arguments. It reads the state itself.
                    remember(viewModel, state) { MapSwitchRow(viewModel, state) }()
                }
                // MapNotice gets a plain snapshot and draws nothing when the courier can take
                // orders.
                MapNotice(state.value)
                Surface(shape = MaterialTheme.shapes.large) {
                    // The label object is called as a composable with the current composer and 0,
                    // the same way draw() does.
                    remember(state) { OrderCountLabel(state) }.invoke(currentComposer, 0)
                }
                // The hazard count surface appears only while at least one pin exists.
                if (state.value.wazePins.isNotEmpty()) {
                    Surface(shape = MaterialTheme.shapes.large, color = MaterialTheme.colorScheme.errorContainer) {
                        remember(state) { ErrorCountLabel(state) }.invoke(currentComposer, 0)
                    }
                }
                // Reports a hazard at the courier's position through the pin sheet.
                Button(
                    onClick = remember(viewModel) { MapViewModelAction(viewModel, 3) }::invoke,
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                ) { WazePinButtonContent(false) }
            }
        }
    }

    // The close action (kind 2) serves both the sheet's dismissal and its cancel button.
    if (state.value.showWazePinSheet) {
        val close = remember(viewModel) { MapViewModelAction(viewModel, 2) }
        ModalBottomSheet(onDismissRequest = close::invoke) {
            // Submitting launches MapNearbyLoader in viewModelScope with the state as it is at
            // click time. The work therefore outlives this composable and acts on that snapshot.
            PinTypeSheet(
                selectedType = state.value.selectedWazePinType,
                description = state.value.wazePinDescription,
                isSubmitting = state.value.isSubmittingPin,
                onTypeSelected = remember(viewModel) { MapActionHandler(viewModel, 0) },
                onDescriptionChange = remember(viewModel) { MapActionHandler(viewModel, 1) },
                onSubmit = { viewModel.viewModelScope.launch(block = MapNearbyLoader(viewModel, state.value, null, 1)) },
                onDismiss = close::invoke,
            )
        }
    }

    // The selection is read once into a local, so the non-null check holds for the whole sheet.
    val selected = state.value.selectedOrder
    if (selected != null) {
        // Kind 0 handles dismissal and kind 1 drives the sheet's button. isLoading is passed so
        // the sheet can reflect an accept in progress.
        ModalBottomSheet(onDismissRequest = remember(viewModel) { MapViewModelAction(viewModel, 0) }::invoke) {
            OrderBottomSheetContent(selected, state.value.isLoading, remember(viewModel) { MapViewModelAction(viewModel, 1) }::invoke)
        }
    }
}

/** Why the courier cannot take orders, when that is so. */
@Composable
private fun MapNotice(state: MapState) {
    // The checks run in priority order. A suspended courier who is also unapproved sees only the
    // suspension text.
    val text = when {
        state.isSuspended -> "Hesabın askıya alındı; sipariş alamazsın."
        !state.isCourierApproved -> "Başvurun onaylanınca sipariş alabilirsin."
        // joinToString uses its default ", " separator between the document names.
        state.expiredDocuments.isNotEmpty() -> "Süresi dolan belgelerin var: ${state.expiredDocuments.joinToString()}"
        else -> return
    }
    // The error-toned surface is drawn only when one of the three cases matched. Otherwise the
    // function has already returned.
    Surface(color = MaterialTheme.colorScheme.errorContainer, shape = MaterialTheme.shapes.medium) {
        Text(text, modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
    }
}
