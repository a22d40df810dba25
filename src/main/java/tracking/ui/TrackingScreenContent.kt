/*
 * Lays out the tracking screen as a map on top with a status panel below. The screen is split by
 * weight, about 60 percent for the map and 40 percent for the panel. The camera state, UI state
 * and confirmation flags are all owned by the caller and passed straight through. As a result,
 * this composable holds no state of its own and only decides where each piece sits.
 */
package tracking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel

import com.google.maps.android.compose.CameraPositionState as h_2
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings

@Composable
fun TrackingScreenContent(
    values: PaddingValues,
    mapController: h_2,
    uiState: State<tracking.ui.TrackingState>,
    viewModel: TrackingViewModel,
    pickupConfirmed: MutableState<Boolean>,
    deliveryConfirmed: MutableState<Boolean>
) {
    // The padding values, such as scaffold insets, are applied before the weights are measured.
    // With 1000dp left after padding, the map box gets 600dp and the status surface gets 400dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // --- MAP SECTION ---
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(0.6f), contentAlignment = Alignment.TopStart) {
            // The map uses the caller's camera state, so camera moves made elsewhere show up here.
            // The zoom buttons are hidden.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = mapController,
                uiSettings = MapUiSettings(zoomControlsEnabled = false)
            ) {
                // The markers are drawn from the same uiState, so they update along with the
                // status panel.
                TrackingMapMarkers(uiState)
            }
            // This Surface is declared after GoogleMap in the Box, so it draws on top of the map
            // in the top-right corner.
            Surface(
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                shape = RoundedCornerShape(8.dp),
                tonalElevation = 4.dp
            ) {
                TrackingStatusRow(statusState = uiState)
            }
        }

        // --- STATUS SECTION ---
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.4f),
            tonalElevation = 4.dp
        ) {
            // The flags are passed by reference, so changes made inside StatusRowContent are
            // visible to the caller.
            StatusRowContent(viewModel, uiState, pickupConfirmed, deliveryConfirmed)
        }
    }
}
