package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Delivery listing with pickup/dropoff geo data, a target price and the bids made on it.
 */
@Serializable
data class DeliveryListingDto(
    val id: String,
    val customerId: String,
    val photoUrl: String,
    val description: String,
    val pickupAddress: String,
    val pickupLat: Double,
    val pickupLon: Double,
    val dropoffAddress: String,
    val dropoffLat: Double,
    val dropoffLon: Double,
    val targetPrice: Double,
    val status: String,
    val createdAt: String,
    val expiresAt: String? = null,
    val awardedBidId: String? = null,
    val awardedOrderId: String? = null,
    val bidCount: Int = 0
)
