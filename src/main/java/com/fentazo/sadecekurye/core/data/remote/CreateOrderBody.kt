/*
 * Request body for creating a delivery order, serialized with kotlinx.serialization: pickup and
 * drop-off addresses with coordinates, optional contacts, package details and per-address access
 * details.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Only the two addresses and four coordinates lack defaults, so callers must supply those six.
 * Under default Json settings, values left at defaults (nulls, isInsured false, deliveryWindow
 * "Express") are omitted when encoding.
 */
@Serializable
data class CreateOrderBody(
    val pickupAddress: String,
    val pickupLat: Double,
    val pickupLon: Double,
    val pickupContactName: String? = null,
    val pickupContactPhone: String? = null,
    val dropoffAddress: String,
    val dropoffLat: Double,
    val dropoffLon: Double,
    val dropoffContactName: String? = null,
    val dropoffContactPhone: String? = null,
    val packageDescription: String? = null,
    val notes: String? = null,
    val isInsured: Boolean = false,
    val deliveryWindow: String = "Express",

    val pickupBuilding: String? = null,
    val pickupFloor: String? = null,
    val pickupApartment: String? = null,
    val pickupDoorCode: String? = null,
    val pickupDirections: String? = null,
    val dropoffBuilding: String? = null,
    val dropoffFloor: String? = null,
    val dropoffApartment: String? = null,
    val dropoffDoorCode: String? = null,
    val dropoffDirections: String? = null
)
