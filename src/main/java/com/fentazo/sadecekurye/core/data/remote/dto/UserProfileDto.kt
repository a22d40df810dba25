/*
 * Serializable user profile with five required string fields and seven nullable extras.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so kotlinx.serialization decodes input that lacks them, but
 * decoding fails when a required field is missing.
 */
@Serializable
data class UserProfileDto(
    val id: String,
    val email: String,
    val fullName: String,
    val phoneNumber: String,
    val role: String,
    val profilePhotoUrl: String? = null,
    val isVerified: Boolean? = null,
    val isOnline: Boolean? = null,
    val walletBalance: Double? = null,
    val rating: Double? = null,
    val totalDeliveries: Int? = null,
    val vehiclePlate: String? = null
)
