/*
 * Serializable request body holding only the phone number for an OTP request.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestOtpRequestDto(
    val phoneNumber: String,
)
