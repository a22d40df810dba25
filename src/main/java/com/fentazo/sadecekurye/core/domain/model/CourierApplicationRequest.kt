package com.fentazo.sadecekurye.core.domain.model

/**
 * Kurye başvurusu istek modeli.
 */
data class CourierApplicationRequest(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val city: String,
    val district: String,
    val tckn: String,
    val vehicleType: String,
    val licenseClass: String?,
    val licenseYear: Int?,
    val availableDays: String?,
    val nfcVerified: Boolean,
    val kvkkAccepted: Boolean,
)
