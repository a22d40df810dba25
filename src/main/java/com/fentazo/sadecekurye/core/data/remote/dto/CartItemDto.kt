/*
 * Serializable line item with product ID and name, unit price and quantity.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * If the total field is missing, it decodes to its null default.
 */
@Serializable
data class CartItemDto(
    val productId: String,
    val productName: String,
    val unitPrice: Double,
    val quantity: Int,
    val total: Double? = null,
)
