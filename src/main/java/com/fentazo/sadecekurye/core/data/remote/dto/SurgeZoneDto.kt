/*
 * Serializable surge zone: a latitude and longitude bounding box with a multiplier and an active
 * flag.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SurgeZoneDto(
    val id: String,
    val name: String,
    val multiplier: Double,
    val minLat: Double,
    val maxLat: Double,
    val minLon: Double,
    val maxLon: Double,
    val startsAt: String? = null,
    val endsAt: String? = null,
    val isActive: Boolean
)
