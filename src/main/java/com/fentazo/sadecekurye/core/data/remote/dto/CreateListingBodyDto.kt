/*
 * Serializable request body for creating a listing, pairing pickup and dropoff each with an
 * address and latitude/longitude. expiresAt is optional and defaults to null.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateListingBodyDto(
    val photoUrl: String,
    val description: String,
    val pickupAddress: String,
    val pickupLat: Double,
    val pickupLon: Double,
    val dropoffAddress: String,
    val dropoffLat: Double,
    val dropoffLon: Double,
    val targetPrice: Double,
    val expiresAt: String? = null
)
