/*
 * Serializable response with access and refresh tokens, an expiry string and a nested profile
 * object.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponseDto(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: String,
    val profile: UserProfileDto,
)
