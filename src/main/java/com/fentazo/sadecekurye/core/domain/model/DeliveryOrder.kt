/*
 * Immutable record of one delivery job: pickup and dropoff points with coordinates, a free-text
 * status, and optional price, earnings, contacts, distance and confirmation code.
 */
package com.fentazo.sadecekurye.core.domain.model

/**
 * Every optional field defaults to null except deliveryWindow ("Express") and isInsured (false).
 */
data class DeliveryOrder(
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
    val distanceKm: Double? = null,
    val deliveryWindow: String = "Express",
    val deliveryConfirmationCode: String? = null,
    val isInsured: Boolean = false,
)
