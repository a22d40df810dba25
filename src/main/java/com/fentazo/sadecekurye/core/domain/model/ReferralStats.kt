/*
 * Groups a referral code, invited, unlocked and pending counts, bonus amounts, an unlock
 * threshold, share text and the invitee list; nothing here checks that the counts agree with that
 * list.
 */
package com.fentazo.sadecekurye.core.domain.model

data class ReferralStats(
    val myCode: String,
    val totalInvited: Int,
    val unlockedCount: Int,
    val pendingCount: Int,
    val totalBonusEarnedTry: Double,
    val nextUnlockBonusTry: Double,
    val unlockThreshold: Int,
    val shareText: String,
    val invitees: List<ReferralInvitee>
)
