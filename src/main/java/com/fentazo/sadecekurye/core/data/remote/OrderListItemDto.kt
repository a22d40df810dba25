/*
 * Serializable summary row for order lists; price and courierEarning may be missing and then
 * decode as null.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class OrderListItemDto(
    val id: String,
    val trackingNumber: String,
    val status: String,
    val pickupAddress: String,
    val dropoffAddress: String,
    val price: Double? = null,
    val courierEarning: Double? = null,
    val createdAt: String
)
