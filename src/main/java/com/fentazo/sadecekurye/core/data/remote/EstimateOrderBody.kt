/*
 * Request payload for a delivery price estimate, with pickup and dropoff coordinates; it defaults
 * to Express and uninsured.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class EstimateOrderBody(
    val pickupLat: Double,
    val pickupLon: Double,
    val dropoffLat: Double,
    val dropoffLon: Double,
    val deliveryWindow: String = "Express",
    val isInsured: Boolean = false
)
