/*
 * Serializable record of a courier's bid on a delivery listing.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Since note defaults to null, decoding still succeeds when that key is absent, while status and
 * createdAt stay raw strings.
 */
@Serializable
data class DeliveryBidDto(
    val id: String,
    val listingId: String,
    val courierId: String,
    val amountTry: Double,
    val note: String? = null,
    val status: String,
    val createdAt: String,
)
