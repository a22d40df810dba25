/*
 * Decodes one delivery; a missing status or createdAt fails decoding, but earning may be absent.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class CourierDeliveryDto(
    val status : String,
    val courierEarning : Double? = null,
    val createdAt : String
)
