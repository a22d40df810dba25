/*
 * Immutable estimate giving price, distance and minutes; the five breakdown amounts default to
 * 0.0, so callers may supply only the totals.
 */
package com.fentazo.sadecekurye.core.domain.model

data class OrderEstimate(
    val price: Double,
    val distanceKm: Double,
    val estimatedMinutes: Int,
    val baseFare: Double = 0.0,
    val distanceFare: Double = 0.0,
    val surgeAdjustment: Double = 0.0,
    val windowDiscount: Double = 0.0,
    val insurancePremium: Double = 0.0,
)
