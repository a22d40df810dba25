/*
 * Request payload pairing a phone number with the code to verify.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpRequestDto(
    val phoneNumber: String,
    val code: String
)
