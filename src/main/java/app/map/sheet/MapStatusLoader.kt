/*
 * Runs one of four status loads for the map, chosen by kind at construction, and merges each
 * result into the view model's mutable state through update. Kind 0 reads onboarding and
 * compliance data, 1 the open orders, 2 the active surge zones, and any other kind the courier's
 * availability. Only the orders branch touches isLoading and errorMessage. The other branches skip
 * failures, so earlier values stay in place.
 */
package app.map.sheet

import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import kotlinx.coroutines.flow.update

class MapStatusLoader(
    private val kind: Int,
    private val viewModel: MapViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As a launch block: MapStatusLoader(viewModel, null, kind). */
    constructor(viewModel: MapViewModel, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, viewModel)

    /**
     * The scope is ignored, and invoking the instance just calls load.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        when (kind) {
            0 -> {
                val obResult = viewModel.complianceRepository.getOnboardingInfo()
                if (obResult is app.result.Success) {
                    // All four compliance fields are replaced together from one result, so a
                    // failed call leaves the previous approval, suspension and expiry data
                    // unchanged.
                    viewModel.mutableState.update { it.copy(
                        isCourierApproved = obResult.data.isApproved,
                        isSuspended = obResult.data.isSuspended,
                        expiredDocuments = obResult.data.expiredDocuments,
                        daysUntilNextExpiry = obResult.data.daysUntilNextExpiry
                    ) }
                }
            }
            1 -> {
                // The flag is raised before the request and cleared by both the Success and
                // ErrorResult branches below.
                viewModel.mutableState.update { it.copy(isLoading = true) }
                val ordersResult = viewModel.orderRepository.getOpenOrders()
                when (ordersResult) {
                    is app.result.Success -> {
                        // A null order list counts as empty, so the map shows no orders instead of
                        // keeping the previous ones.
                        viewModel.mutableState.update { it.copy(
                            nearbyOrders = ordersResult.data ?: emptyList(),
                            isLoading = false
                        ) }
                    }
                    is app.result.ErrorResult -> {
                        viewModel.mutableState.update { it.copy(isLoading = false, errorMessage = ordersResult.message) }
                    }
                    is app.result.Loading -> {}
                }
            }
            2 -> {
                // Load surge zones (non-fatal on error)
                val zonesResult = viewModel.surgeZoneRepository.fetchActiveZones()
                if (zonesResult is app.result.Success) {
                    viewModel.mutableState.update { it.copy(surgeZones = zonesResult.data ?: emptyList()) }
                }
            }
            else -> {
                // Only a Success result is acted on below, so this branch never writes the
                // fallback message into the state.
                val result = viewModel.complianceRepository.safeApiCall(
                    fallbackMessage = "Müsaitlik durumu alınamadı"
                ) {
                    viewModel.complianceRepository.getAvailabilityStatus()
                }
                if (result is app.result.Success) {
                    viewModel.mutableState.update { it.copy(isAvailable = result.data) }
                    // Only a true status triggers refresh. A false status updates isAvailable and
                    // loads nothing further.
                    if (result.data) {
                        viewModel.refresh()
                    }
                }
            }
        }
    }
}
