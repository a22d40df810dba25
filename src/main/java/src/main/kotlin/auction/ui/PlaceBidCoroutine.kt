package auction.ui

import kotlinx.coroutines.flow.update

import app.result.ErrorResult
import app.result.Loading
import app.result.Success

suspend fun placeBid(viewModel: AuctionCourierViewModel, listingId: String, targetPrice: Double, note: String) {
    // Clears the last error and disables the bid button before the request starts.
    viewModel.state.update { it.copy(errorMessage = null, isBidding = true) }
    // Success records the id, which closes the screen's sheet.
    when (val result = viewModel.repo.createBid(listingId, targetPrice, note)) {
        is Success -> viewModel.state.update { it.copy(isBidding = false, lastBidListingId = listingId) }
        is ErrorResult -> viewModel.state.update { it.copy(errorMessage = result.message, isBidding = false) }
        is Loading -> Unit
    }
}
