package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Kurye hesabı kaydı için sunucuya gönderilen bilgiler.
 */
@Serializable
data class RegisterCourierRequestDto(
    val email: String,
    val password: String,
    val fullName: String,
    val phoneNumber: String,
    val tckn: String,
    val vehiclePlate: String,
    /** İsteğe bağlı davet kodu. */
    val referralCode: String? = null
)
