package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

// ─── Courier / Wallet ─────────────────────────────────────────────────────────

@Serializable
data class WithdrawRequestDto(
    val amount: Double,
    val iban: String,
    val accountHolderName: String,
)
