/*
 * Serializable location report with required coordinates and optional speed and heading.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class KonumBildirimiDto(
    val latitude: Double,
    val longitude: Double,
    val speed: Double? = null,
    val heading: Double? = null
)
