package provider

import app.result.Result
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding

/**
 * The courier's application and documents (app.repository.CourierOnboardingRepository; its
 * first commit names this OnboardingRepository).
 */
interface ApplicationRepository {
    suspend fun getOnboardingInfo(): Result<CourierOnboarding>

    /** Records the uploaded documents by their URLs (null: not uploaded). */
    suspend fun submitDocuments(
        nationalIdFrontUrl: String?,
        nationalIdBackUrl: String?,
        driverLicenseUrl: String?,
        insuranceUrl: String?,
        psychometricCertificateUrl: String?,
    ): Result<Unit>

    /** The onboarding record, read for its document expiry fields. */
    suspend fun getDocumentStatus(): Result<CourierOnboarding>

    /** Whether the courier is online (GET api/identity/couriers/me/availability). */
    suspend fun getAvailabilityStatus(): Result<Boolean>

    /** Runs [call]; a failure that escapes it becomes an ErrorResult, [fallbackMessage] when it has none. */
    suspend fun <T> safeApiCall(fallbackMessage: String, call: suspend () -> Result<T>): Result<T>
}
