/*
 * Retrofit contract for the delivery auction. It covers listing, photo upload URL, creation,
 * bidding and bid acceptance, and each call returns an ApiResult. The relative paths resolve
 * against the client's base URL.
 */
package com.fentazo.sadecekurye.core.data.remote

import com.fentazo.sadecekurye.core.data.remote.dto.AcceptBidResponseDto
import com.fentazo.sadecekurye.core.data.remote.dto.CreateBidBodyDto
import com.fentazo.sadecekurye.core.data.remote.dto.CreateListingBodyDto
import com.fentazo.sadecekurye.core.data.remote.dto.DeliveryBidDto
import com.fentazo.sadecekurye.core.data.remote.dto.DeliveryListingDto
import com.fentazo.sadecekurye.core.data.remote.dto.UploadListingPhotoUrlRequestDto
import com.fentazo.sadecekurye.core.data.remote.dto.UploadListingPhotoUrlResponseDto
import com.fentazo.sadecekurye.core.network.model.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuctionApiService {
    /**
     * The filter is sent as a query parameter and defaults to "open", so callers omitting it get
     * ?filter=open.
     */
    @GET("api/orders/listings")
    suspend fun listListings(@Query("filter") filter: String = "open"): ApiResult<List<DeliveryListingDto>>

    @POST("api/orders/listings/upload-url")
    suspend fun requestPhotoUploadUrl(@Body body: UploadListingPhotoUrlRequestDto): ApiResult<UploadListingPhotoUrlResponseDto>

    @POST("api/orders/listings")
    suspend fun createListing(@Body body: CreateListingBodyDto): ApiResult<DeliveryListingDto>

    /**
     * listingId is substituted into the path, and Retrofit URL-encodes it.
     */
    @GET("api/orders/listings/{listingId}/bids")
    suspend fun listBids(@Path("listingId") listingId: String): ApiResult<List<DeliveryBidDto>>

    @POST("api/orders/listings/{listingId}/bids")
    suspend fun createBid(
        @Path("listingId") listingId: String,
        @Body body: CreateBidBodyDto,
    ): ApiResult<DeliveryBidDto>

    /**
     * Both ids fill path segments, so the same listingId used for createBid identifies the listing
     * here.
     */
    @POST("api/orders/listings/{listingId}/bids/{bidId}/accept")
    suspend fun acceptBid(
        @Path("listingId") listingId: String,
        @Path("bidId") bidId: String,
    ): ApiResult<AcceptBidResponseDto>
}
