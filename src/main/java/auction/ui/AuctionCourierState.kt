package auction.ui

import com.fentazo.sadecekurye.core.domain.model.DeliveryListing
import java.util.UUID

/**
 * lastBidListingId is set only by a successful bid and is never reset here.
 */
data class AuctionCourierState(
    val listings: List<DeliveryListing>,
    val isLoading: Boolean,
    val errorMessage: String?,
    val isBidding: Boolean,
    val lastBidListingId: String?,
    // Read by AuctionCourierViewModel: the listings of its last load, whether no courier is signed
    // in, the load error, the first listing token and the signed-in courier's id.
    val rows: List<DeliveryListing> = emptyList(),
    val notSignedIn: Boolean = false,
    val error: String? = null,
    val copiedPassword: String? = null,
    val myCourierId: UUID? = null
)
