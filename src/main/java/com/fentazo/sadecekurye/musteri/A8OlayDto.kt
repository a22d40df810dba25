package com.fentazo.sadecekurye.musteri

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty JSON object still decodes.
 */
@Serializable
data class A8OlayDto(
    val status: String? = null,
    val timestamp: String? = null
) {
    /** The event's status, under the name the tracking timeline reads. */
    val type: String? get() = status

    /** The event's time as sent, under the name the tracking timeline reads. */
    val time: String? get() = timestamp
}
