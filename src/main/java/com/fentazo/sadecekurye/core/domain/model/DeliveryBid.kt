/*
 * Immutable record of a courier's bid on a listing, with status and timestamp kept as plain
 * strings.
 */
package com.fentazo.sadecekurye.core.domain.model

data class DeliveryBid(
    val id: String,
    val listingId: String,
    val courierId: String,
    val amountTry: Double,
    val note: String?,
    val status: String,
    val createdAt: String
)
