/*
 * Holds an access and refresh token pair; expiry stays an unparsed string.
 */
package com.fentazo.sadecekurye.core.domain.model

data class AuthTokens(
  val accessToken: String,
  val refreshToken: String,
  val expiresAt: String,
)
