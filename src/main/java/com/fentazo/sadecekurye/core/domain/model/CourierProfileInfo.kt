/*
 * Read-only snapshot of a courier's state, wallet balance, rating, deliveries and plate.
 */
package com.fentazo.sadecekurye.core.domain.model

data class CourierProfileInfo(
    val isVerified: Boolean,
    val isOnline: Boolean,
    val walletBalance: Double,
    val rating: Double,
    val totalDeliveries: Int,
    val vehiclePlate: String
)
