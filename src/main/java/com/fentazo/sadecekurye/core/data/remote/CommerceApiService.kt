/*
 * Declares the Retrofit endpoints for browsing categories and products, reading loyalty and the
 * cart, changing the cart, validating a coupon and checking out. Each call is a suspend function
 * typed as ApiResult of a DTO, and cart and loyalty calls are keyed by a customer id in the path
 * or body.
 */
package com.fentazo.sadecekurye.core.data.remote

import com.fentazo.sadecekurye.core.data.remote.dto.AddToCartBody
import com.fentazo.sadecekurye.core.data.remote.dto.CartItemDto
import com.fentazo.sadecekurye.core.data.remote.dto.CategoryDto
import com.fentazo.sadecekurye.core.data.remote.dto.CheckoutRequestDto
import com.fentazo.sadecekurye.core.data.remote.dto.CommerceOrderDto
import com.fentazo.sadecekurye.core.data.remote.dto.CouponValidationDto
import com.fentazo.sadecekurye.core.data.remote.dto.CustomerLoyaltyDto
import com.fentazo.sadecekurye.core.data.remote.dto.ProductDto
import com.fentazo.sadecekurye.core.network.model.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommerceApiService {

    @GET("api/commerce/categories")
    suspend fun getCategories(): ApiResult<List<CategoryDto>>

    /**
     * The defaults of page 1 and pageSize 20 apply only when a Kotlin caller omits them; both are
     * always sent as query parameters.
     */
    @GET("api/commerce/categories/{categoryId}/products")
    suspend fun getProductsByCategory(
        @Path("categoryId") categoryId : String,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ) : ApiResult<List<ProductDto>>

    /**
     * The search text goes in the query parameter named query, so Retrofit URL-encodes it.
     */
    @GET("api/commerce/products/search")
    suspend fun searchProducts(
        @Query("query") query: String,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): ApiResult<List<ProductDto>>

    @GET("api/commerce/customer/{customerId}/loyalty")
    suspend fun getCustomerLoyalty(
        @Path("customerId") customerId: String
    ): ApiResult<CustomerLoyaltyDto>

    @GET("api/commerce/cart/{customerId}")
    suspend fun getCart(
        @Path("customerId") customerId: String
    ): ApiResult<List<CartItemDto>>

    @POST("api/commerce/cart")
    suspend fun addToCart(
        @Body body: AddToCartBody
    ): ApiResult<CartItemDto>

    /**
     * Removes an item by customer and product ids in the path; the response has no body and is
     * typed as Unit.
     */
    @DELETE("api/commerce/cart/{customerId}/{productId}")
    suspend fun removeFromCart(
        @Path("customerId") customerId: String,
        @Path("productId") productId: String
    ): ApiResult<Unit>

    /**
     * These query keys are capitalised, CustomerId and Code, and are sent exactly as written.
     */
    @GET("api/commerce/coupons/validate")
    suspend fun validateCoupon(
        @Query("CustomerId") customerId: String,
        @Query("Code") code: String
    ): ApiResult<CouponValidationDto>

    @POST("api/commerce/checkout")
    suspend fun checkout(
        @Body request: CheckoutRequestDto
    ): ApiResult<CommerceOrderDto>

}
