/*
 * Serializable OTP response that pairs the phone number with a boolean sent flag.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestOtpResponseDto(
    val phoneNumber: String,
    val sent: Boolean,
)
