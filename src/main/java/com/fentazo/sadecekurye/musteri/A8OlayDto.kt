package com.fentazo.sadecekurye.musteri

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty JSON object still decodes.
 */
@Serializable
data class A8OlayDto(
    val status: String? = null,
    val timestamp: String? = null
)
