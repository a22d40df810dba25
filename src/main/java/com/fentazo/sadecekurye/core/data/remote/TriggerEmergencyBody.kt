/*
 * Serializable emergency request body whose fields all default to null, so callers may leave any
 * of them unset.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class TriggerEmergencyBody(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val description: String? = null,
    val activeOrderId: String? = null,
)
