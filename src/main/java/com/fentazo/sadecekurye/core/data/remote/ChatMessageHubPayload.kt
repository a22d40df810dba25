/*
 * Carries a chat message as received, with every field defaulted to an empty string or false so
 * partial payloads still construct, and converts it to the domain ChatMessage.
 */
package com.fentazo.sadecekurye.core.data.remote

import com.fentazo.sadecekurye.core.domain.model.ChatMessage

data class ChatMessageHubPayload(
    val id : String = "",
    val orderId : String = "",
    val trackingNumber : String = "",
    val senderId : String = "",
    val senderRole : String = "",
    val senderName : String = "",
    val body : String = "",
    val sentAt : String = "",
    val isRead : Boolean = false
){
    /**
     * Copies each field unchanged; sentAt stays a string, so no date parsing happens here.
     */
    fun toModel() = ChatMessage(
        id = id,
        orderId = orderId,
        trackingNumber = trackingNumber,
        senderId = senderId,
        senderRole = senderRole,
        senderName = senderName,
        body = body,
        sentAt = sentAt,
        isRead = isRead
    )
}
