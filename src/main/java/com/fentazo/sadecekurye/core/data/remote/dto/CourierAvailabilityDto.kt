/*
 * Courier online flag and onboarding status decoded by kotlinx.serialization; both fields are
 * required.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CourierAvailabilityDto(
  val isOnline: Boolean,
  val onboardingStatus: String
)
