package provider

import app.result.Result
import com.fentazo.sadecekurye.core.domain.model.CartItem
import com.fentazo.sadecekurye.core.domain.model.CommerceCategory
import com.fentazo.sadecekurye.core.domain.model.CommerceProduct
import com.fentazo.sadecekurye.core.domain.model.CustomerLoyalty

/** The marketplace: categories, products, cart and loyalty (app.repository.CommerceRepository). */
interface CommerceDataSource {
    suspend fun getCart(customerId: String): Result<List<CartItem>>

    suspend fun getCategories(): Result<List<CommerceCategory>>

    suspend fun getCustomerLoyalty(customerId: String): Result<CustomerLoyalty>

    /** One page (from 1) of the products matching [query]. */
    suspend fun searchProducts(query: String, page: Int = 1): Result<List<CommerceProduct>>
}
