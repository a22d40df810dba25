/*
 * Serializable chat-message body of six strings; none has a default, so decoding fails if any
 * field is missing.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendChatMessageRequestDto(
    val orderId: String,
    val trackingNumber: String,
    val senderId: String,
    val senderRole: String,
    val senderName: String,
    val body: String,
)
