/*
 * Courier application reply for kotlinx.serialization; every field is required, and none has a
 * default.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CourierApplicationResponseDto(
  val applicationId: String,
  val status: String,
  val submittedAt: String,
  val message: String
)
