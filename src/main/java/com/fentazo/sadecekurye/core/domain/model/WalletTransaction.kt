package com.fentazo.sadecekurye.core.domain.model

import java.time.Instant

// ── Wallet models ─────────────────────────────────────────────────────────────

data class WalletTransaction(
    val id: String,
    val amount: Double,
    val type: String,
    val description: String?,
    val orderId: String?,
    val createdAt: Instant,
) { val isInflow get() = amount > 0 }
