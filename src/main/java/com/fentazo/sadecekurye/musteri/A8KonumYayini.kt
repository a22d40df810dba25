/*
 * Holds one courier location report that kotlinx.serialization can encode and decode.
 */
package com.fentazo.sadecekurye.musteri

import kotlinx.serialization.Serializable

/**
 * Only latitude and longitude are non-null, and when they are missing from input they decode as
 * 0.0.
 */
@Serializable
data class A8KonumYayini(
    val courierId: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val speed: Double? = null,
    val heading: Double? = null,
    val timestamp: String? = null
)
