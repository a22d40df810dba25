package com.fentazo.sadecekurye.musteri

import kotlinx.serialization.Serializable

// Sipariş verisi

@Serializable
data class A9SiparisDto(
    val id: String,
    val trackingNumber: String,
    val status: String,
    val price: Double? = null,
    val proofPhotoUrl: String? = null,
    val proofRecipientName: String? = null,
    val createdAt: String? = null,
    val deliveredAt: String? = null
)
