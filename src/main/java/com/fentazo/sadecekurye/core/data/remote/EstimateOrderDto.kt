/*
 * Price estimate response with total price, distance and minutes; the breakdown fields fall back
 * to zero when the JSON omits them.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class EstimateOrderDto(
    val price: Double,
    val distanceKm: Double,
    val estimatedMinutes: Int,
    val baseFare: Double = 0.0,
    val distanceFare: Double = 0.0,
    val surgeAdjustment: Double = 0.0,
    val windowDiscount: Double = 0.0,
    val insurancePremium: Double = 0.0
)
