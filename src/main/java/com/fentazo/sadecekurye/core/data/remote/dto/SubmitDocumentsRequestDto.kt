/*
 * Serializable request body of optional document URLs; every field defaults to null, so a caller
 * can send any subset.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitDocumentsRequestDto(
    val nationalIdFrontUrl: String? = null,
    val nationalIdBackUrl: String? = null,
    val driverLicenseUrl: String? = null,
    val insuranceUrl: String? = null,
    val psychometricCertificateUrl: String? = null
)
