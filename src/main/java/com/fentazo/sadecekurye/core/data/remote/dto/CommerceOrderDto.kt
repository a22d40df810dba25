/*
 * Holds one commerce order decoded through kotlinx.serialization, with its vendor, coupon,
 * discount and total amounts, status, delivery address and item count.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the input; id, orderNumber, totalAmount and status have
 * none, so decoding fails without them.
 */
@Serializable
data class CommerceOrderDto(
    val id: String,
    val orderNumber: String,
    val customerId: String? = null,
    val vendorId: String? = null,
    val vendorName: String? = null,
    val subTotalAmount: Double = 0.0,
    val loyaltyDiscountAmount: Double = 0.0,
    val couponCode: String? = null,
    val couponDiscountAmount: Double = 0.0,
    val totalAmount: Double,
    val status: String,
    val deliveryAddress: String? = null,
    val itemCount: Int = 0
)
