/*
 * Holds a distance and a point count, each zero when absent from the JSON.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class CourierDistanceTodayDto(
    val distanceKm : Double = 0.0,
    val pointCount : Int = 0
)
