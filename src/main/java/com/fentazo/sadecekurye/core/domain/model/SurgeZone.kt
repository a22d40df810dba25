package com.fentazo.sadecekurye.core.domain.model

// ── Market models ─────────────────────────────────────────────────────────────

data class SurgeZone(
    val id: String,
    val name: String,
    val multiplier: Double,
    val minLat: Double,
    val maxLat: Double,
    val minLon: Double,
    val maxLon: Double,
    val startsAt: String?,
    val endsAt: String?,
    val isActive: Boolean,
)
