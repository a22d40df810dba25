/*
 * Immutable record of a courier's emergency alert; location and description may be null, and the
 * handling fields default to null.
 */
package com.fentazo.sadecekurye.core.domain.model

data class EmergencyAlert(
    val id: String,
    val courierId: String,
    val courierFullName: String,
    val courierPhone: String,
    val status: String,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    val activeOrderId: String?,
    val createdAt: String,
    val acknowledgedAt: String? = null,
    val resolvedAt: String? = null,
    val handledBy: String? = null,
    val resolutionNotes: String? = null
) {
    /**
     * Exact, case-sensitive match, so any status other than these two strings counts as not open.
     */
    val isOpen get() = status == "Open" || status == "Acknowledged"
}
