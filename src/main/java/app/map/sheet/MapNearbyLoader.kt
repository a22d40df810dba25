/*
 * Runs one of two pin operations through the view model's social repository and writes the outcome
 * into its mutable state. Kind 0 fetches nearby pins, and any other kind submits a new pin. Inputs
 * come from the MapState snapshot given at construction. Each write goes through update on the
 * current state, so fields changed elsewhere in the meantime are kept.
 */
package app.map.sheet

import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import kotlinx.coroutines.flow.update

class MapNearbyLoader(
    private val kind: Int,
    private val viewModel: MapViewModel,
    private val state: MapState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As a launch block: MapNearbyLoader(viewModel, state, null, kind). */
    constructor(viewModel: MapViewModel, state: MapState, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, viewModel, state)

    /**
     * The scope is unused, so running the instance as a coroutine block just calls load.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        when (kind) {
            0 -> {
                // Coordinates are read from the snapshot and not from the live state. On success a
                // null list becomes empty, and failures leave the current pins in place.
                when (val r = viewModel.socialRepository.getWazePins(state.currentLat, state.currentLng, 10.0)) {
                    is Success -> viewModel.mutableState.update { it.copy(wazePins = r.data ?: emptyList()) }
                    is ErrorResult, is Loading -> {} // non-critical
                }
            }
            else -> {
                // This flag is set before the request, and the Success and ErrorResult branches
                // clear it again.
                viewModel.mutableState.update { it.copy(isSubmittingPin = true) }
                when (val r = viewModel.socialRepository.createWazePin(
                    type = state.selectedWazePinType,
                    lat = state.currentLat,
                    lng = state.currentLng,
                    content = state.wazePinDescription
                )) {
                    is Success -> viewModel.mutableState.update {
                        // The new pin is appended to the pins in the state current at update time,
                        // so three loaded pins become four, and the sheet closes.
                        it.copy(
                            isSubmittingPin = false,
                            showWazePinSheet = false,
                            wazePins = it.wazePins + listOf(r.data!!),
                            errorMessage = null
                        )
                    }
                    is ErrorResult -> viewModel.mutableState.update { it.copy(isSubmittingPin = false, errorMessage = r.message) }
                    is Loading -> {}
                }
            }
        }
    }
}
