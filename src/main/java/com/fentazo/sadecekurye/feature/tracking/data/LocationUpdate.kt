/*
 * A courier's position at one time, with no defaults and no speed or heading.
 */
package com.fentazo.sadecekurye.feature.tracking.data

data class LocationUpdate(
    val courierId: String,
    val latitude: Double,
    val longitude: Double,
    val timestamp: String
)
