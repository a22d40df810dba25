/*
 * Describes one order as a serializable record: ids, status, both addresses and coordinates are
 * required, and every other field has a default.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

/**
 * A missing required key fails decoding, while absent optional keys take their defaults, such as
 * "Express" for deliveryWindow.
 */
@Serializable
data class OrderDto(
    val id: String,
    val trackingNumber: String,
    val status: String,
    val pickupAddress: String,
    val pickupLat: Double,
    val pickupLon: Double,
    val dropoffAddress: String,
    val dropoffLat: Double,
    val dropoffLon: Double,
    val price: Double? = null,
    val courierEarning: Double? = null,
    val packageDescription: String? = null,
    val pickupContactName: String? = null,
    val pickupContactPhone: String? = null,
    val dropoffContactName: String? = null,
    val dropoffContactPhone: String? = null,
    val deliveryWindow: String = "Express",
    val deliveryConfirmationCode: String? = null,
    val isInsured: Boolean = false
)
