/*
 * Serializable body with one required boolean, encoded under the key isOnline.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetAvailabilityRequestDto(
    val isOnline: Boolean,
)
