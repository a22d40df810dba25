/*
 * Holds a product's prices, vendor, stock and rating; stock and inStock are set independently, and
 * neither is derived from the other.
 */
package com.fentazo.sadecekurye.core.domain.model

data class CommerceProduct(
    val id: String,
    val name: String,
    val description: String,
    val price: Double,
    val discountedPrice: Double? = null,
    val imageUrl: String? = null,
    val categoryId: String,
    val vendorId: String,
    val vendorName: String,
    val stock: Int = 0,
    val rating: Double = 0.0,
    val inStock: Boolean = true
) {
    /**
     * True only when a discounted price exists and is strictly below the price: a price of 100
     * with a discounted price of 100 gives false, and with 80 gives true.
     */
    val hasDiscount: Boolean get() = discountedPrice != null && discountedPrice < price
}
