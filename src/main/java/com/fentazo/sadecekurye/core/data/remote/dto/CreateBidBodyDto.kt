/*
 * Serializable request body for a bid, carrying amountTry and an optional note that defaults to
 * null.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateBidBodyDto(
    val amountTry: Double,
    val note: String? = null
)
