package app.map.sheet

import app.result.Result
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import kotlinx.coroutines.flow.update

class MapNearbyLoader(
    private val kind: Int,
    private val viewModel: MapViewModel,
    private val state: MapState
) {
    /**
     * Coordinates and pin form fields come from the state captured at construction, not the live
     * flow.
     */
    suspend fun load() {
        when (kind) {
            0 -> {
                // Queries with a fixed radius of 10.0 around the stored position.
                when (val r = viewModel.socialRepository.getWazePins(state.currentLat, state.currentLng, 10.0)) {
                    is Result.Success -> viewModel.mutableState.update { it.copy(wazePins = r.data ?: emptyList()) }
                    is Result.Error, is Result.Loading -> {} // non-critical
                }
            }
            else -> {
                viewModel.mutableState.update { it.copy(isSubmittingPin = true) }
                when (val r = viewModel.socialRepository.createWazePin(
                    type = state.selectedWazePinType,
                    lat = state.currentLat,
                    lng = state.currentLng,
                    description = state.wazePinDescription.takeIf { !it.isBlank() }
                )) {
                    is Result.Success -> viewModel.mutableState.update {
                        // Appends to the live pin list, keeping pins loaded meanwhile; closes the
                        // sheet and clears old errors.
                        it.copy(
                            isSubmittingPin = false,
                            showWazePinSheet = false,
                            wazePins = it.wazePins + listOf(r.data!!),
                            errorMessage = null
                        )
                    }
                    is Result.Error -> viewModel.mutableState.update { it.copy(isSubmittingPin = false, errorMessage = r.message) }
                    is Result.Loading -> {}
                }
            }
        }
    }
}
