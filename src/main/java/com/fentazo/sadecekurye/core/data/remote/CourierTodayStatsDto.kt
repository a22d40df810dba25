/*
 * Serializable model of a courier's statistics for the current day.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class CourierTodayStatsDto(
    val onlineMinutes: Int = 0,
    val fuelPricePerLiter: Double? = null,
    val distanceKm: Double? = null,
    val isOnline: Boolean = false,
    val currentSessionStartedAt: String? = null,
)
