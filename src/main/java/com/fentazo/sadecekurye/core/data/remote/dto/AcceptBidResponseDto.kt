package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/** Bid accept — response */
@Serializable
data class AcceptBidResponseDto(
    val orderId: String,
    val trackingNumber: String,
    val deliveryConfirmationCode: String,
    val courierId: String,
    val price: Double
)
