package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

/** Emergency alert as returned by the identity API. */
@Serializable
data class EmergencyAlertDto(
    val id: String,
    val courierId: String,
    val courierFullName: String,
    val courierPhone: String,
    val status: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val description: String? = null,
    val activeOrderId: String? = null,
    val createdAt: String,
    val acknowledgedAt: String? = null,
    val resolvedAt: String? = null,
    val handledBy: String? = null,
    val resolutionNotes: String? = null,
)
