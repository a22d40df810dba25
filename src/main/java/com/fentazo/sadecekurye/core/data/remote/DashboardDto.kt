/*
 * Serializable dashboard summary whose fields default to null or zero when absent from decoded
 * input.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class DashboardDto(
    val activeOrder: OrderDto? = null,
    val pendingOrdersCount: Int = 0,
    val todayEarnings: Double = 0.0,
    val walletBalance: Double = 0.0
)
