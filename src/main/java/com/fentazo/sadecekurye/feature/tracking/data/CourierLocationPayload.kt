/*
 * One courier position report. Every field has a default, so it can be built without arguments.
 */
package com.fentazo.sadecekurye.feature.tracking.data

data class CourierLocationPayload(
    val courierId: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val speed: Double? = null,
    val heading: Double? = null,
    val timestamp: String = ""
)
