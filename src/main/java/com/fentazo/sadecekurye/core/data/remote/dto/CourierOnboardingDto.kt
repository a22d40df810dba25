/*
 * Holds a courier's onboarding record for kotlinx.serialization. It carries a status string, a
 * flag for whether all required documents are present, optional document URLs, and timestamps and
 * expiry dates kept as strings. It also lists expired documents and gives the days left until the
 * next expiry.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only onboardingStatus and hasAllRequiredDocuments lack defaults, so decoding fails when either
 * is missing. Every other field falls back to null or an empty list when it is absent.
 */
@Serializable
data class CourierOnboardingDto(
    val onboardingStatus              : String,
    val hasAllRequiredDocuments        : Boolean,
    val nationalIdFrontUrl            : String? = null,
    val nationalIdBackUrl             : String? = null,
    val driverLicenseUrl              : String? = null,
    val insuranceUrl                  : String? = null,
    val psychometricCertificateUrl    : String? = null,
    val rejectionReason               : String? = null,
    val documentsSubmittedAt          : String? = null,
    val approvedAt                    : String? = null,

    /** Süresi dolmuş belgeler */
    val expiredDocuments              : List<String> = emptyList(),
    /** En yakın geçerlilik bitişine kalan gün */
    val daysUntilNextExpiry          : Int?    = null,

    val nationalIdExpiresAt           : String? = null,
    val driverLicenseExpiresAt        : String? = null,
    val insuranceExpiresAt            : String? = null,
    val psychometricCertificateExpiresAt: String? = null
)
