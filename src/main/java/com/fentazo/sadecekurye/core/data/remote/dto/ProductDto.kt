/*
 * Holds one product's catalog, vendor and stock details for kotlinx.serialization encoding and
 * decoding.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the input, but a missing key for any other field makes
 * decoding fail.
 */
@Serializable
data class ProductDto(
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
    val inStock: Boolean = true,
)
