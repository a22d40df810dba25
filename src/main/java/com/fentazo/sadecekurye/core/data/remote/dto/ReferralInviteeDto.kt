/*
 * Holds one referred user's name, delivery count, status and creation time as a serializable
 * record.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReferralInviteeDto(
    val userId: String,
    val fullName: String,
    val deliveryCount: Int,
    val status: String,
    val createdAt: String,
)
