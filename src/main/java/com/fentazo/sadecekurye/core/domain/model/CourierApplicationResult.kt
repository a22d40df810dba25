/*
 * Holds the outcome of a courier application: its identifier, status and message.
 */
package com.fentazo.sadecekurye.core.domain.model

data class CourierApplicationResult(
    val applicationId: String,
    val status: String,
    val message: String,
)
