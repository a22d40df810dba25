/*
 * Loads marketplace data through the view model's repositories and writes each result into its UI
 * state flow. loadMarketplace fetches categories and then products with an empty query, stopping
 * early if categories fail. loadProfile stores the customer id and marks membership, then launches
 * separate coroutines for the cart and loyalty, so those two finish in no fixed order.
 * LoadMarketplaceCoroutine picks which loader to run from its kind value. Every state change goes
 * through update, so concurrent writers each apply their copy to the latest state.
 */
package marketplace

import androidx.lifecycle.viewModelScope
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.feature.commerce.presentation.MarketplaceViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * If the profile result is not Success, nothing changes: isMember keeps its prior value and no
 * cart or loyalty load starts.
 */
private suspend fun MarketplaceViewModel.loadProfile() {
    val result = authRepository.getProfile()
    if (result is Success) {
        val profile = result.data
        // Stored on the view model; each launch below captures the id it reads at that moment.
        currentCustomerId = profile.id
        _uiState.update { it.copy(isMember = true) }

        // Also load cart
        currentCustomerId?.let { customerId ->
            viewModelScope.launch {
                // Clears any earlier cart error before the request, so the UI shows loading rather
                // than a stale message.
                _uiState.update { it.copy(isCartLoading = true, cartError = null) }
                val cartResult = commerceRepository.getCart(customerId)
                when (cartResult) {
                    is Success -> _uiState.update {
                        it.copy(cart = cartResult.data, isCartLoading = false)
                    }
                    is ErrorResult -> _uiState.update {
                        // On error only the flag and message change, and the previously loaded
                        // cart stays in state.
                        it.copy(isCartLoading = false, cartError = cartResult.message)
                    }
                    is Loading -> Unit
                }
            }
        }

        // Load loyalty
        currentCustomerId?.let { customerId ->
            viewModelScope.launch {
                // Loyalty errors are dropped, and the previous loyalty value, null by default, is
                // kept.
                val loyaltyResult = commerceRepository.getCustomerLoyalty(customerId)
                if (loyaltyResult is Success) {
                    _uiState.update { it.copy(loyalty = loyaltyResult.data) }
                }
            }
        }
    }
}

// ─── Products & Categories ────────────────────────────────────────────────────

private suspend fun MarketplaceViewModel.loadMarketplace() {
    _uiState.update { it.copy(isLoading = true, errorMessage = null) }

    // Load categories first
    val categoriesResult = commerceRepository.getCategories()
    // A Loading result matches neither branch, so product loading still runs.
    if (categoriesResult is Success) {
        _uiState.update { s ->
            s.copy(
                categories = categoriesResult.data.map {
                    CategoryItem(it.id, it.name, it.iconUrl)
                },
            )
        }
    } else if (categoriesResult is ErrorResult) {
        // Returning here skips the product request, so products keep whatever they held before.
        _uiState.update { it.copy(isLoading = false, errorMessage = categoriesResult.message) }
        return
    }

    // Then load products
    val productsResult = commerceRepository.searchProducts("", 1)
    if (productsResult is Success) {
        _uiState.update { s ->
            s.copy(
                isLoading = false,
                products = productsResult.data.map {
                    // Copies each domain product field by field into the UI model.
                    ProductItem(
                        id = it.id, name = it.name, description = it.description,
                        price = it.price, discountedPrice = it.discountedPrice,
                        imageUrl = it.imageUrl, vendorName = it.vendorName,
                        categoryId = it.categoryId, inStock = it.inStock,
                    )
                },
            )
        }
    } else if (productsResult is ErrorResult) {
        // Categories set above stay in state even when the product request fails.
        _uiState.update { it.copy(isLoading = false, errorMessage = productsResult.message) }
    }
}

/**
 * The marketplace's loads as a coroutine block for viewModelScope.launch: kind 0 loads categories
 * and products, any other kind the signed-in customer (then the cart and loyalty).
 */
class LoadMarketplaceCoroutine(
    private val viewModel: MarketplaceViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Example: kind 0 runs loadMarketplace, while kind 1 or -1 runs loadProfile.
        if (kind == 0) viewModel.loadMarketplace() else viewModel.loadProfile()
    }
}
