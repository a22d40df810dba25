/*
 * Adapts CommerceApiService responses into the app's Result type for the CommerceDataSource
 * contract. Each method makes one api call. It succeeds only when the response reports success and
 * carries a non-null value, and then maps that value's DTOs into domain models. Otherwise it
 * returns ErrorResult with the response's error text or a fixed fallback message. The class holds
 * no state beyond the injected api, so its calls need no particular order.
 */
package app.repository

import provider.CommerceDataSource
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.CommerceApiService
import com.fentazo.sadecekurye.core.domain.model.CartItem
import com.fentazo.sadecekurye.core.domain.model.CommerceCategory
import com.fentazo.sadecekurye.core.domain.model.CommerceProduct
import com.fentazo.sadecekurye.core.domain.model.CustomerLoyalty

class CommerceRepository(private val api: CommerceApiService) : CommerceDataSource {
    override suspend fun getCart(customerId: String): Result<List<CartItem>> {
        val resp = api.getCart(customerId)
        return if (resp.success && resp.value != null) {
            // Each DTO's productId fills both the first and third CartItem arguments, and the
            // requested customerId fills the second, so every item in the list carries the same
            // customerId.
            Success(resp.value.map {
                CartItem(it.productId, customerId, it.productId, it.productName, it.unitPrice, it.quantity)
            })
        } else ErrorResult(resp.error ?: "Sepet yüklenemedi", null)
    }
    override suspend fun getCategories(): Result<List<CommerceCategory>> {
        val resp = api.getCategories()
        return if (resp.success && resp.value != null) {
            Success(resp.value.map { CommerceCategory(it.id, it.name, it.iconUrl) })
        } else ErrorResult(resp.error ?: "Kategoriler yüklenemedi", null)
    }

    override suspend fun getCustomerLoyalty(customerId: String): Result<CustomerLoyalty> {
        val resp = api.getCustomerLoyalty(customerId)
        // Only this method forwards resp.statusCode into its ErrorResult; getCart, getCategories
        // and searchProducts pass null, so callers can branch on HTTP status only for loyalty
        // failures.
        return if (resp.success && resp.value != null) {
            val dto = resp.value
            Success(CustomerLoyalty(
                completedOrderCount = dto.completedOrderCount,
                ordersUntilNextReward = dto.ordersUntilNextReward,
                rewardDiscountPercent = dto.rewardDiscountPercent,
                rewardCapAmount = dto.rewardCapAmount,
            ))
        } else ErrorResult(resp.error ?: "Sadakat bilgisi yüklenemedi", resp.statusCode)
    }
    override suspend fun searchProducts(query: String, page: Int): Result<List<CommerceProduct>> {
        // The page is passed through unchanged, and an empty list from the api still counts as
        // Success.
        val resp = api.searchProducts(query, page)
        return if (resp.success && resp.value != null) {
            Success(resp.value.map {
                CommerceProduct(
                    id = it.id, name = it.name, description = it.description,
                    price = it.price, discountedPrice = it.discountedPrice,
                    imageUrl = it.imageUrl, categoryId = it.categoryId,
                    vendorId = it.vendorId, vendorName = it.vendorName,
                    stock = it.stock, rating = it.rating, inStock = it.inStock,
                )
            })
        } else ErrorResult(resp.error ?: "Arama başarısız", null)
    }
}
