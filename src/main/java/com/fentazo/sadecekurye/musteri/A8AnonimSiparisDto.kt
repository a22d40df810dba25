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
) {
    /** The order id, under the name the tracking screen reads. */
    val orderId: String get() = id
    val pickupLng: Double? get() = pickupLon
    val dropoffLng: Double? get() = dropoffLon

    /** A courier is assigned when the order is accepted. */
    val assignedAt: String? get() = acceptedAt
}
