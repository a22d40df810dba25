/*
 * Sends the courier's requested availability to the server and folds the outcome into the map view
 * model's state. update() calls setAvailability through the repository's safeApiCall wrapper. On
 * success it stores the server-reported online flag and clears the toggling and suspended flags.
 * On failure it restores the prior value held in visible, surfaces the error and reloads
 * onboarding info. It must run inside a coroutine and writes the view model's mutableState
 * directly.
 */
package app.map.sheet

import androidx.lifecycle.viewModelScope
import app.repository.CourierOnboardingRepository
import com.fentazo.sadecekurye.core.data.remote.dto.SetAvailabilityRequestDto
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
        // The view model's compliance repository must be a CourierOnboardingRepository; otherwise
        // this cast throws ClassCastException before any request is sent.
        val repo = viewModel.complianceRepository as CourierOnboardingRepository
        when (val result = repo.safeApiCall("Müsaitlik durumu güncellenemedi") {
            val response = repo.api.setAvailability(SetAvailabilityRequestDto(enabled))
            // A reply counts as success only when success is true and value is non-null; otherwise
            // the server's error text, or the fixed message when it is null, is returned with the
            // status code.
            if (response.success && response.value != null) Success(response.value.isOnline)
            else ErrorResult(response.error ?: "Müsaitlik durumu güncellenemedi", response.statusCode)
        }) {
            is Success -> {
                // The stored flag is the server's isOnline, not enabled, so a request for true
                // answered with false leaves the courier offline and skips refresh.
                val available = result.data
                viewModel.mutableState.update { it.copy(isAvailable = available, isSuspended = false, isTogglingAvailability = false) }
                if (available) viewModel.refresh()
            }
            is ErrorResult -> {
                // Fall back to the previous availability and show the error
                viewModel.mutableState.update { it.copy(isAvailable = visible, isSuspended = false, isTogglingAvailability = false, errorMessage = result.message) }
                // Onboarding info is re-read in a separate coroutine, so update returns without
                // waiting; a non-Success result is ignored and leaves approval unchanged and
                // suspension false.
                viewModel.viewModelScope.launch { (repo.getOnboardingInfo() as? Success)?.data?.let { info -> viewModel.mutableState.update { it.copy(isCourierApproved = info.isApproved, isSuspended = info.isSuspended) } } }
            }
            is Loading -> Unit
        }
    }
}
