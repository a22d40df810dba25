/*
 * Coupon check result decoded by kotlinx.serialization; a missing reason, discountType or value
 * decodes as null, an empty string or zero.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CouponValidationDto(
  val isApplicable: Boolean,
  val reason: String? = null,
  val code: String,
  val discountType: String = "",
  val value: Double = 0.0,
  val subTotal: Double,
  val discountAmount: Double,
  val newTotal: Double
)
