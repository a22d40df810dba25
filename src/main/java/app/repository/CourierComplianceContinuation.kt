/*
 * Extension functions on CourierOnboardingRepository that read its api property, which must
 * therefore be visible outside that class. Each makes one api call and returns Success only when
 * the response reports success with a non-null value. Otherwise it returns ErrorResult with the
 * response's error or a fixed fallback, plus resp.statusCode. Nothing here catches exceptions, so
 * any thrown by api reaches the caller.
 */
package app.repository

import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding

suspend fun CourierOnboardingRepository.fetchOnboarding(): Result<CourierOnboarding> {
    val resp = api.getOnboarding()
    return if (resp.success && resp.value != null) {
        val dto = resp.value
        // Fields copy one-to-one, except that onboardingStatus becomes status.
        Success(CourierOnboarding(
            status                         = dto.onboardingStatus,
            hasAllRequiredDocuments        = dto.hasAllRequiredDocuments,
            nationalIdFrontUrl             = dto.nationalIdFrontUrl,
            nationalIdBackUrl              = dto.nationalIdBackUrl,
            driverLicenseUrl               = dto.driverLicenseUrl,
            insuranceUrl                   = dto.insuranceUrl,
            psychometricCertificateUrl     = dto.psychometricCertificateUrl,
            rejectionReason                = dto.rejectionReason,
            documentsSubmittedAt           = dto.documentsSubmittedAt,
            approvedAt                     = dto.approvedAt,
            expiredDocuments               = dto.expiredDocuments,
            daysUntilNextExpiry            = dto.daysUntilNextExpiry,
            nationalIdExpiresAt            = dto.nationalIdExpiresAt,
            driverLicenseExpiresAt         = dto.driverLicenseExpiresAt,
            insuranceExpiresAt             = dto.insuranceExpiresAt,
            psychometricCertificateExpiresAt = dto.psychometricCertificateExpiresAt,
        ))
    } else ErrorResult(resp.error ?: "Onboarding bilgisi alınamadı", resp.statusCode)
}

suspend fun CourierOnboardingRepository.fetchAvailability(): Result<Boolean> {
    val resp = api.getAvailability()
    return if (resp.success && resp.value != null) {
        // Only the isOnline flag of the availability payload is kept.
        Success(resp.value.isOnline)
    } else ErrorResult(resp.error ?: "Müsaitlik durumu alınamadı", resp.statusCode)
}
