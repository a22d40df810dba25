/*
 * One order-linked chat message, noting sender role, send time and read state.
 */
package com.fentazo.sadecekurye.core.domain.model

data class ChatMessage(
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
