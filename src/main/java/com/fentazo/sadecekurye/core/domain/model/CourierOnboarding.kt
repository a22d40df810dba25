/*
 * Holds a courier's onboarding record (status, document URLs, review outcome and expiry data) and
 * derives flags by matching the status string against fixed values.
 */
package com.fentazo.sadecekurye.core.domain.model

data class CourierOnboarding(
    val status: String,
    val hasAllRequiredDocuments: Boolean,
    val nationalIdFrontUrl: String?,
    val nationalIdBackUrl: String?,
    val driverLicenseUrl: String?,
    val insuranceUrl: String?,
    val psychometricCertificateUrl: String?,
    val rejectionReason: String?,
    val documentsSubmittedAt: String?,
    val approvedAt: String?,
    val expiredDocuments: List<String> = emptyList(),
    val daysUntilNextExpiry: Int? = null,
    val nationalIdExpiresAt: String? = null,
    val driverLicenseExpiresAt: String? = null,
    val insuranceExpiresAt: String? = null,
    val psychometricCertificateExpiresAt: String? = null
) {
    /**
     * Each flag is an exact, case-sensitive match, so a status outside these five values leaves
     * all of them false.
     */
    val isPendingDocuments: Boolean get() = status == "Pending"
    val isAwaitingReview: Boolean get() = status == "DocumentsUploaded"
    val isApproved: Boolean get() = status == "Approved"
    val isRejected: Boolean get() = status == "Rejected"
    val isSuspended: Boolean get() = status == "Suspended"
    /**
     * True only for 0 to 30 inclusive: 30 gives true, while 31, -1 or null give false.
     */
    val hasUpcomingExpiry: Boolean get() = daysUntilNextExpiry != null && daysUntilNextExpiry in 0..30
}
