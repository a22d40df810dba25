package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Sunucudan gelen referans (davet) özeti.
 */
@Serializable
data class ReferralStatsDto(
    val myCode: String,
    val totalInvited: Int,
    val unlockedCount: Int,
    val pendingCount: Int,
    val totalBonusEarnedTry: Double,
    val nextUnlockBonusTry: Double,
    val unlockThreshold: Int,
    val shareText: String,
    val invitees: List<ReferralInviteeDto> = emptyList()
)
