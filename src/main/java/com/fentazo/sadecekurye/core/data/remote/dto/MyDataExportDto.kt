package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Login olan kullanıcının veri dışa aktarım çıktısı.
 */
@Serializable
data class MyDataExportDto(
    val userId: String,
    val email: String,
    val fullName: String,
    val phoneNumber: String,
    val tckn: String? = null,
    val vkn: String? = null,
    val role: String,
    val isNfcVerified: Boolean,
    val referralCode: String? = null,
    val createdAt: String,
    val courierWalletBalance: Double? = null,
    val exportedAtUtc: String,
    val notice: String
)
