/*
 * Retrofit suspend endpoints for orders: listing pending and own orders, accepting, updating
 * status, requesting proof upload URLs, tracking, estimating and creating. Each call returns its
 * payload wrapped in ApiResult. Order ids and tracking numbers are placed into the URL path.
 */
package com.fentazo.sadecekurye.core.data.remote

import com.fentazo.sadecekurye.core.network.model.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApiService {
    /**
     * Both paging parameters are non-null, so they are always sent; by default this asks for page
     * 1 with 20 items.
     */
    @GET("api/orders/pending")
    suspend fun getPendingOrders(
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): ApiResult<List<OrderDto>>

    @POST("api/orders/{id}/accept")
    suspend fun acceptOrder(@Path("id") id: String): ApiResult<OrderDto>

    @PUT("api/orders/{id}/status")
    suspend fun updateStatus(
        @Path("id") id: String,
        @Body body: UpdateStatusBody
    ): ApiResult<OrderDto>

    @POST("api/orders/{id}/proof-upload-url")
    suspend fun proofUploadUrl(
        @Path("id") id: String,
        @Body body: ProofUploadUrlBody
    ): ApiResult<ProofUploadUrlResponse>

    @GET("api/orders/track/{trackingNumber}")
    suspend fun trackOrder(@Path("trackingNumber") trackingNumber: String): ApiResult<OrderDto>

    /**
     * Returns compact OrderListItemDto rows instead of full OrderDto objects, and by default asks
     * for 50 per page.
     */
    @GET("api/orders/my")
    suspend fun getMyOrders(
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 50
    ): ApiResult<List<OrderListItemDto>>

    @POST("api/orders/estimate")
    suspend fun estimateOrder(@Body body: EstimateOrderBody): ApiResult<EstimateOrderDto>

    @POST("api/orders")
    suspend fun createOrder(@Body body: CreateOrderBody): ApiResult<OrderDto>
}
