/*
 * Serializable chat message linked to an order and tracking number; with no defaults, every field
 * must appear when decoding.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageDto(
    val id: String,
    val orderId: String,
    val trackingNumber: String,
    val senderId: String,
    val senderRole: String,
    val senderName: String,
    val body: String,
    val sentAt: String,
    val isRead: Boolean,
)
