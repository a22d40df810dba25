/*
 * Sets the courier online or offline through the onboarding repository's API and returns the
 * resulting state. The top-level function only builds a suspend block, and the request is sent
 * when that block is invoked.
 */
package app.repository

import com.fentazo.sadecekurye.core.data.remote.dto.SetAvailabilityRequestDto
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import provider.CourierRepositoryContract

class AvailabilityContinuation {
    suspend fun setAvailability(courierRepository: CourierRepository, isOnline: Boolean): Result<Boolean> {
        // Throws ClassCastException if complianceRepository is not a CourierOnboardingRepository.
        val repository = courierRepository.complianceRepository as CourierOnboardingRepository
        return repository.safeApiCall("Müsaitlik durumu güncellenemedi") {
            val response = repository.api.setAvailability(SetAvailabilityRequestDto(isOnline))
            // Success carries the isOnline the server reports, not the requested flag; any other
            // reply becomes an error with the server's message or the fixed one.
            if (response.success && response.value != null) Success(response.value.isOnline)
            else ErrorResult(response.error ?: "Müsaitlik durumu güncellenemedi", response.statusCode)
        }
    }
}

/** The availability call as a block for fetchOrError: sets the courier online or offline. */
fun AvailabilityContinuation(repository: CourierRepositoryContract, isOnline: Boolean): suspend () -> Result<Boolean> =
    { AvailabilityContinuation().setAvailability(repository as CourierRepository, isOnline) }
