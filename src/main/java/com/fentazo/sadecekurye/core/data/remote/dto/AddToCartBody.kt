/*
 * Serializable body pairing a customer and product ID with an integer quantity.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddToCartBody(val customerId: String, val productId: String, val quantity: Int)
