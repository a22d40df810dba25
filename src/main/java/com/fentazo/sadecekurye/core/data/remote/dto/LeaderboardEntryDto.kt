/*
 * Serializable leaderboard row; vehiclePlate alone may be missing from the input, and every other
 * field must be present to decode.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardEntryDto(
    val rank: Int,
    val userId: String,
    val fullName: String,
    val vehiclePlate: String? = null,
    val deliveryCount: Int,
    val totalEarningsTry: Double,
    val rating: Double,
    val isMe: Boolean,
)
