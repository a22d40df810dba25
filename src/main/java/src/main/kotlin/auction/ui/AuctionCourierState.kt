package auction.ui

import com.fentazo.sadecekurye.core.domain.model.DeliveryListing

/**
 * lastBidListingId is set only by a successful bid and is never reset here.
 */
data class AuctionCourierState(
    val listings: List<DeliveryListing>,
    val isLoading: Boolean,
    val errorMessage: String?,
    val isBidding: Boolean,
    val lastBidListingId: String?
)
