/*
 * Serializable request body that carries only the password sent when deleting an account.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequestDto(
    val password: String,
)
