/*
 * One cart line of a product, with a derived line total.
 */
package com.fentazo.sadecekurye.core.domain.model

// ─── Order ────────────────────────────────────────────────────────────────────

data class CartItem(
  val id: String,
  val customerId: String,
  val productId: String,
  val productName: String,
  val unitPrice: Double,
  val quantity: Int,
  val imageUrl: String? = null,
) {
  /**
   * Recomputed on each read, so 12.5 × 3 yields 37.5.
   */
  val totalPrice: Double get() = unitPrice * quantity
}
