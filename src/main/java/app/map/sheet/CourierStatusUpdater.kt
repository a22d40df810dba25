package app.map.sheet

import androidx.lifecycle.viewModelScope
import app.repository.CourierOnboardingRepository
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CourierStatusUpdater(
    private val viewModel: MapViewModel,
    private val enabled: Boolean,
    private val visible: Boolean,
) {
    suspend fun update() {
        val repo = viewModel.complianceRepository as CourierOnboardingRepository
        // Asks for the enabled state, but on success the stored value is the isAvailable the
        // server returns, which may differ from the request.
        when (val result = repo.safeApiCall("Müsaitlik durumu güncellenemedi") { repo.availabilityApi.setAvailability(ApiAvailabilityRequest(enabled)).isAvailable }) {
            is Success -> {
                val available = result.value
                viewModel._state.update { it.copy(isAvailable = available, isSuspended = false) }
                // Orders are reloaded only when the courier ends up available.
                if (available) viewModel.refresh()
            }
            is ErrorResult -> {
                // Fall back to the previous availability and show the error
                viewModel._state.update { it.copy(isAvailable = visible, isSuspended = false, error = result.message) }
                // Not awaited and runs after update returns; a failed approval check is ignored
                // and leaves the state as set above.
                viewModel.viewModelScope.launch { kotlin.runCatching { viewModel.locationRepository.isCourierApproved() }.onSuccess { result -> viewModel._state.update { it.copy(isCourierApproved = result.approved, isSuspended = result.suspended) } } }
            }
            is Loading -> Unit
        }
    }
}
