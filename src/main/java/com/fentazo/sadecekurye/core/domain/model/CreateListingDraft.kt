/*
 * Immutable data class grouping a new listing's photo, text, pickup and dropoff locations, and
 * price.
 */
package com.fentazo.sadecekurye.core.domain.model

/**
 * Coordinates and price are stored as given, with no range or sign checks.
 */
data class CreateListingDraft(
    val photoUrl: String,
    val description: String,
    val pickupAddress: String,
    val pickupLat: Double,
    val pickupLon: Double,
    val dropoffAddress: String,
    val dropoffLat: Double,
    val dropoffLon: Double,
    val targetPrice: Double
)
