package com.fentazo.sadecekurye.core.domain.model

// ─── Courier ──────────────────────────────────────────────────────────────────

data class AcceptedBidResult(
  val orderId: String,
  val trackingNumber: String,
  val deliveryConfirmationCode: String,
  val courierId: String,
  val price: Double,
)
