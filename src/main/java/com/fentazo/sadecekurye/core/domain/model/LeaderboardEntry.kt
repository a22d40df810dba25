/*
 * Immutable leaderboard row pairing a rank with a user's delivery count, earnings, rating,
 * optional plate and an isMe flag.
 */
package com.fentazo.sadecekurye.core.domain.model

data class LeaderboardEntry(
    val rank: Int,
    val userId: String,
    val fullName: String,
    val vehiclePlate: String?,
    val deliveryCount: Int,
    val totalEarningsTry: Double,
    val rating: Double,
    val isMe: Boolean,
)
