/*
 * One wallet transaction as listed in WalletSummaryDto; description and orderId default to null,
 * so incoming data may leave them out.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WalletTransactionDto(
    val id: String,
    val amount: Double,
    val type: String,
    val description: String? = null,
    val orderId: String? = null,
    val createdAt: String
)
