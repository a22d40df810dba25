/*
 * Serializable data for a customer's completed order count and progress toward a capped percentage
 * discount reward.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CustomerLoyaltyDto(
    val completedOrderCount: Int,
    val ordersUntilNextReward: Int,
    val rewardDiscountPercent: Double,
    val rewardCapAmount: Double,
)
