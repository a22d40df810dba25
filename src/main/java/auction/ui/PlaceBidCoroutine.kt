/*
 * Submits a bid through the view model's repository and mirrors its progress in the view model's
 * state. isBidding is raised and any old errorMessage cleared before createBid runs. Success
 * lowers isBidding and sets lastBidListingId, which the screen's effect watches, while ErrorResult
 * lowers it and stores the message.
 */
package auction.ui

import com.fentazo.sadecekurye.auction.AuctionCourierViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import app.result.ErrorResult
import app.result.Loading
import app.result.Success

suspend fun placeBid(viewModel: AuctionCourierViewModel, listingId: String, targetPrice: Double, note: String) {
    viewModel.state.update { it.copy(errorMessage = null, isBidding = true) }
    // A Loading result changes nothing, so isBidding stays true.
    when (val result = viewModel.repo.createBid(listingId, targetPrice, note)) {
        is Success -> viewModel.state.update { it.copy(isBidding = false, lastBidListingId = listingId) }
        is ErrorResult -> viewModel.state.update { it.copy(errorMessage = result.message, isBidding = false) }
        is Loading -> Unit
    }
}

/**
 * The bid as a launch block (ActionInvoker 4): runs [placeBid]; a null note is sent as no note.
 */
class PlaceBidCoroutine(
    val viewModel: AuctionCourierViewModel,
    val listingId: String,
    val targetPrice: Double,
    val note: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        placeBid(viewModel, listingId, targetPrice, note.orEmpty())
    }
}
