/*
 * Immutable order summary with addresses and status; price and courierEarning default to null, and
 * createdAt stays an unparsed string.
 */
package com.fentazo.sadecekurye.core.domain.model

data class OrderListItem(
    val id: String,
    val trackingNumber: String,
    val status: String,
    val pickupAddress: String,
    val dropoffAddress: String,
    val price: Double? = null,
    val courierEarning: Double? = null,
    val createdAt: String,
)
