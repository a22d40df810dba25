/*
 * Holds a customer id plus optional delivery address, coordinates, note and coupon code for
 * kotlinx serialization.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field except customerId defaults to null, so decoding succeeds when those keys are absent.
 */
@Serializable
data class CheckoutRequestDto(
    val customerId: String,
    val deliveryAddress: String? = null,
    val deliveryLatitude: Double? = null,
    val deliveryLongitude: Double? = null,
    val note: String? = null,
    val couponCode: String? = null,
)
