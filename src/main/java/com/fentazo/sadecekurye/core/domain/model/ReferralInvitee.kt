/*
 * Describes one invited user by id, name, delivery count, a free-form status string and a creation
 * time kept as text.
 */
package com.fentazo.sadecekurye.core.domain.model

data class ReferralInvitee(
    val userId: String,
    val fullName: String,
    val deliveryCount: Int,
    val status: String,
    val createdAt: String
)
