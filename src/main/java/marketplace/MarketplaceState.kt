/*
 * Immutable snapshot of the marketplace screen: products and categories, search and filter input,
 * cart contents and flags, checkout and coupon progress, and loyalty. Loaders replace it with copy
 * and change only the fields they own. Because every field has a default, a fresh instance has
 * empty lists, no errors and nothing loading.
 */
package marketplace

import com.fentazo.sadecekurye.core.domain.model.CartItem
import com.fentazo.sadecekurye.core.domain.model.CustomerLoyalty

data class MarketplaceState(
    val products: List<ProductItem> = emptyList(),
    val categories: List<CategoryItem> = emptyList(),
    val selectedCategory: String? = null,
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    // Cart state
    val cart: List<CartItem> = emptyList(),
    val isCartLoading: Boolean = false,
    val isUpdatingCart: Boolean = false,
    val cartError: String? = null,
    val showCartSheet: Boolean = false,
    val deliveryAddress: String = "",
    val note: String = "",
    // Checkout state
    val isCheckingOut: Boolean = false,
    val checkoutError: String? = null,
    val checkoutSuccess: String? = null,
    // Coupon state
    val couponCodeInput: String = "",
    val couponValidation: Any? = null,
    val isValidatingCoupon: Boolean = false,
    val couponError: String? = null,
    // Loyalty
    val loyalty: CustomerLoyalty? = null,
    val isMember: Boolean = true,
)
