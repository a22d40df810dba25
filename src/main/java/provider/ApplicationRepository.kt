package provider

import app.result.Result
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding

/**
 * The courier's application and documents (app.repository.CourierOnboardingRepository; its
 * first commit names this OnboardingRepository).
 */
interface ApplicationRepository {
    suspend fun getOnboardingInfo(): Result<CourierOnboarding>

    suspend fun submitDocuments(
        nationalId: String,
        fullName: String,
        phone: String,
        licenseNumber: String,
        vehiclePlate: String,
    ): Result<Unit>

    /** The onboarding record, read for its document expiry fields. */
    suspend fun getDocumentStatus(): Result<CourierOnboarding>
}
