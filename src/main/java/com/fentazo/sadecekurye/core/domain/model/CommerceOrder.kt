/*
 * Holds one order's amounts, coupon and status; all amounts but the required total default to
 * zero, and the total is stored as given rather than computed from the others.
 */
package com.fentazo.sadecekurye.core.domain.model

data class CommerceOrder(
    val id: String,
    val orderNumber: String,
    val subTotalAmount: Double = 0.0,
    val loyaltyDiscountAmount: Double = 0.0,
    val couponCode: String? = null,
    val couponDiscountAmount: Double = 0.0,
    val totalAmount: Double,
    val status: String,
    val itemCount: Int = 0
)
