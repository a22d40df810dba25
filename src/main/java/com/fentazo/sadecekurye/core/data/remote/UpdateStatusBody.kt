package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Sipariş durumu güncelleme isteği için serileştirilebilir gövde modeli.
 * [proofPhotoUrl] kanıt fotoğrafının URL'sidir.
 */
@Serializable
data class UpdateStatusBody(
    val newStatus: String,
    val reason: String? = null,
    val confirmationCode: String? = null,
    val proofPhotoUrl: String? = null,
    val proofLat: Double? = null,
    val proofLon: Double? = null
)
