package com.fentazo.sadecekurye.core.domain.model

data class DeliveryListing(
    val id: String,
    val customerId: String,
    val photoUrl: String,
    val description: String,
    val pickupAddress: String,
    val pickupLat: Double,
    val pickupLon: Double,
    val dropoffAddress: String,
    val dropoffLat: Double,
    val dropoffLon: Double,
    val targetPrice: Double,
    val status: String,
    val createdAt: String,
    val expiresAt: String?,
    val awardedBidId: String?,
    val awardedOrderId: String?,
    val bidCount: Int
) {
    /**
     * Exact, case-sensitive matches; any other status value makes both isOpen and isAwarded false.
     */
    fun isOpen(): Boolean = status == "Open"
    fun isAwarded(): Boolean = status == "Awarded"

    /**
     * The token an awarded listing carries: the id of the order made from its accepted bid
     * (`awardedOrderId` in the listing JSON). Null while the listing is open.
     */
    val passwordToken: String? get() = awardedOrderId
}
