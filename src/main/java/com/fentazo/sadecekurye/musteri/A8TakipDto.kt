/*
 * Holds an order's tracking snapshot (ids, status, pickup, dropoff and courier coordinates, and
 * events), with every field defaulted so that absent keys still decode.
 */
package com.fentazo.sadecekurye.musteri

import kotlinx.serialization.Serializable

@Serializable
data class A8TakipDto(
    val orderId: String? = null,
    val trackingNumber: String? = null,
    val courierId: String? = null,
    val status: String? = null,
    val pickupLat: Double? = null,
    val pickupLon: Double? = null,
    val dropoffLat: Double? = null,
    val dropoffLon: Double? = null,
    val courierLat: Double? = null,
    val courierLon: Double? = null,
    val events: List<A8OlayDto> = emptyList(),
) {
    /**
     * These getter-only aliases have no backing field, so serialization skips them and they just
     * mirror the Lon values.
     */
    val pickupLng: Double? get() = pickupLon
    val dropoffLng: Double? get() = dropoffLon
    val courierLng: Double? get() = courierLon
}
