package com.fentazo.sadecekurye.core.domain.model

// ── Auth models ───────────────────────────────────────────────────────────────

data class UserProfile(
    val id: String,
    val email: String,
    val fullName: String,
    val phoneNumber: String,
    val role: String,
    val profilePhotoUrl: String? = null,
    val courierProfile: CourierProfileInfo? = null,
)
