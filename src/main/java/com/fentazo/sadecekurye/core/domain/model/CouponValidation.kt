/*
 * Holds the outcome of checking a coupon: whether it applies, an optional reason, the discount and
 * the resulting totals.
 */
package com.fentazo.sadecekurye.core.domain.model

data class CouponValidation(
    val isApplicable: Boolean,
    val reason: String? = null,
    val code: String,
    val discountType: String = "",
    val value: Double = 0.0,
    val subTotal: Double,
    val discountAmount: Double,
    val newTotal: Double,
)
