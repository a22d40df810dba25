/*
 * Holds a wallet balance, delivery count, rating and recent transactions together.
 */
package com.fentazo.sadecekurye.core.domain.model

data class WalletSummary(
    val balance: Double,
    val totalDeliveries: Int,
    val rating: Double,
    val recentTransactions: List<WalletTransaction>,
)
