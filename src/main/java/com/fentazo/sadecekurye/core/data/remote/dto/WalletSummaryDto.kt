/*
 * Serializable wallet snapshot whose recentTransactions list nests WalletTransactionDto items,
 * each serialized with that class.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WalletSummaryDto(
    val balance: Double,
    val totalDeliveries: Int,
    val rating: Double,
    val recentTransactions: List<WalletTransactionDto>
)
