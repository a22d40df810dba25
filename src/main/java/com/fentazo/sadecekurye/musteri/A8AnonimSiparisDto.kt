package com.fentazo.sadecekurye.musteri

import kotlinx.serialization.Serializable

/**
 * Only id, trackingNumber and status lack defaults, so decoding fails without them; the rest
 * become null.
 */
@Serializable
data class A8AnonimSiparisDto(
    val id: String,
    val trackingNumber: String,
    val status: String,
    val pickupLat: Double? = null,
    val pickupLon: Double? = null,
    val dropoffLat: Double? = null,
    val dropoffLon: Double? = null,
    val acceptedAt: String? = null,
    val pickedUpAt: String? = null,
    val deliveredAt: String? = null
)
