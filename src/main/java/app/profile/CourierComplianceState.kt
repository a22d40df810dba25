/*
 * Holds an immutable snapshot of the compliance screen's data, which the screen reads field by
 * field. canSubmit is recomputed on every read from the pending uploads and the stored onboarding
 * URLs.
 */
package app.profile

import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding

data class CourierComplianceState(
    val isLoading: Boolean = false,
    val onboarding: CourierOnboarding? = null,
    val errorMessage: String? = null,
    val uploadInProgress: Map<CourierDocumentKind, Boolean> = emptyMap(),
    val pendingUrls: Map<CourierDocumentKind, String> = emptyMap(),
    val isSubmitting: Boolean = false,
    val submitSuccess: Boolean = false,
) {
    // Every document needs either a pending upload or a non-blank URL already on file.
    val canSubmit: Boolean
        get() = !isSubmitting && CourierDocumentKind.values().all { kind ->
            pendingUrls[kind] != null ||
                onboarding?.let { b ->
                    when (kind) {
                        // For example, with empty pendingUrls and a null onboarding, every kind
                        // fails, so canSubmit is false. A blank stored URL also counts as missing.
                        CourierDocumentKind.NationalIdFront -> b.nationalIdFrontUrl
                        CourierDocumentKind.NationalIdBack -> b.nationalIdBackUrl
                        CourierDocumentKind.DriverLicense -> b.driverLicenseUrl
                        CourierDocumentKind.Insurance -> b.insuranceUrl
                        CourierDocumentKind.Psychometric -> b.psychometricCertificateUrl
                    }
                }?.isNotBlank() == true
        }
}
