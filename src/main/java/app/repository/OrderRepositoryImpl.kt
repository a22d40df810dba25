/*
 * Turns order-service responses into domain results for pending orders, the user's order list,
 * order creation, price estimates, acceptance, status changes, tracking and proof photo upload.
 * Each public method runs inside safeCall and calls one orderApi endpoint. It returns Success with
 * the mapped payload only when the response is marked successful and carries data; otherwise it
 * returns ErrorResult with the server's error text, or a fixed Turkish fallback, plus the response
 * status code. uploadProof makes two calls in order: it first asks the server for an upload
 * address, then PUTs the photo bytes to that address with a separate OkHttp client.
 */
package app.repository

import app.mapper.toDeliveryOrder
import provider.OrderRepository
import app.result.ErrorResult
import app.result.Success
import app.result.Result
import com.fentazo.sadecekurye.core.data.remote.BffApiService
import com.fentazo.sadecekurye.core.data.remote.CreateOrderBody
import com.fentazo.sadecekurye.core.data.remote.EstimateOrderBody
import com.fentazo.sadecekurye.core.data.remote.EstimateOrderDto
import com.fentazo.sadecekurye.core.data.remote.OrderApiService
import com.fentazo.sadecekurye.core.data.remote.OrderListItemDto
import com.fentazo.sadecekurye.core.data.remote.ProofUploadUrlBody
import com.fentazo.sadecekurye.core.data.remote.UpdateStatusBody
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.core.domain.model.OrderEstimate
import com.fentazo.sadecekurye.core.domain.model.OrderListItem
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements OrderRepository by calling the Retrofit-style services passed in through the
 * constructor.
 */
class OrderRepositoryImpl(
    private val orderApi: OrderApiService,
    private val bffApi: BffApiService,
) : OrderRepository {

    // Plain HTTP client used to PUT proof photos to the returned upload URL.
    private val uploadClient = lazy { OkHttpClient() }

    /**
     * Both checks are needed: a response marked successful but with null data still becomes an
     * ErrorResult.
     */
    override suspend fun getPendingOrders(): Result<List<DeliveryOrder>> = safeCall {
        val resp = orderApi.getPendingOrders()
        val body = resp.data
        if (resp.success && body != null) {
            Success(body.map { it.toDeliveryOrder() })
        } else {
            ErrorResult(resp.error ?: "Siparişler yüklenemedi", resp.statusCode)
        }
    }

    /**
     * Open orders come from the same pending-orders endpoint, so a failure here shows the
     * pending-orders fallback message.
     */
    override suspend fun getOpenOrders(): Result<List<DeliveryOrder>> = getPendingOrders()

    /**
     * page and pageSize go to the server unchanged, with no range check here.
     */
    override suspend fun getMyOrders(page: Int, pageSize: Int): Result<List<OrderListItem>> = safeCall {
        val resp = orderApi.getMyOrders(page, pageSize)
        val body = resp.data
        if (resp.success && body != null) {
            Success(body.map { it.toOrderListItem() })
        } else {
            ErrorResult(resp.error ?: "Siparişlerin yüklenemedi", resp.statusCode)
        }
    }

    override suspend fun createOrder(draft: CreateOrderDraft): Result<DeliveryOrder> = safeCall {
        // The draft fields are passed by position, so their order must match CreateOrderBody's
        // parameters. Swapping two fields of the same type, such as the pickup and dropoff
        // strings, would still compile but send wrong data.
        val resp = orderApi.createOrder(
            CreateOrderBody(
                draft.pickupAddress,
                draft.pickupLat,
                draft.pickupLon,
                draft.pickupContactName,
                draft.pickupContactPhone,
                draft.dropoffAddress,
                draft.dropoffLat,
                draft.dropoffLon,
                draft.dropoffContactName,
                draft.dropoffContactPhone,
                draft.packageDescription,
                draft.notes,
                draft.isInsured,
                draft.deliveryWindow,
                draft.pickupBuilding,
                draft.pickupFloor,
                draft.pickupApartment,
                draft.pickupDoorCode,
                draft.pickupDirections,
                draft.dropoffBuilding,
                draft.dropoffFloor,
                draft.dropoffApartment,
                draft.dropoffDoorCode,
                draft.dropoffDirections,
            ),
        )
        val body = resp.data
        if (resp.success && body != null) {
            Success(body.toDeliveryOrder())
        } else {
            ErrorResult(resp.error ?: "Sipariş oluşturulamadı", resp.statusCode)
        }
    }

    override suspend fun estimateOrder(
        pickupLat: Double,
        pickupLon: Double,
        dropoffLat: Double,
        dropoffLon: Double,
        deliveryWindow: String,
        insured: Boolean,
    ): Result<OrderEstimate> = safeCall {
        // The coordinates are also passed by position: pickup latitude and longitude come first,
        // then dropoff.
        val resp = orderApi.estimateOrder(
            EstimateOrderBody(pickupLat, pickupLon, dropoffLat, dropoffLon, deliveryWindow, insured),
        )
        val body = resp.data
        if (resp.success && body != null) {
            Success(body.toOrderEstimate())
        } else {
            ErrorResult(resp.error ?: "Tahmin hesaplanamadı", resp.statusCode)
        }
    }

    override suspend fun acceptOrder(orderId: String): Result<DeliveryOrder> = safeCall {
        val resp = orderApi.acceptOrder(orderId)
        val body = resp.data
        if (resp.success && body != null) {
            Success(body.toDeliveryOrder())
        } else {
            ErrorResult(resp.error ?: "Sipariş kabul edilemedi", resp.statusCode)
        }
    }

    override suspend fun updateStatus(
        orderId: String,
        status: String,
        comment: String?,
        proofPhotoUrl: String?,
    ): Result<DeliveryOrder> = safeCall {
        // The comment parameter is sent as the confirmation code. A blank or whitespace-only
        // comment or proof URL is sent as null rather than as an empty string, so "  " reaches the
        // server as null.
        val resp = orderApi.updateStatus(
            orderId,
            UpdateStatusBody(
                newStatus = status,
                confirmationCode = comment?.takeIf { it.isNotBlank() },
                proofPhotoUrl = proofPhotoUrl?.takeIf { it.isNotBlank() },
            ),
        )
        val body = resp.data
        if (resp.success && body != null) {
            Success(body.toDeliveryOrder())
        } else {
            ErrorResult(resp.error ?: "Durum güncellenemedi", resp.statusCode)
        }
    }

    override suspend fun trackOrder(trackingNumber: String): Result<DeliveryOrder> = safeCall {
        val resp = orderApi.trackOrder(trackingNumber)
        val body = resp.data
        if (resp.success && body != null) {
            Success(body.toDeliveryOrder())
        } else {
            ErrorResult(resp.error ?: "Sipariş bulunamadı", resp.statusCode)
        }
    }

    override suspend fun uploadProof(orderId: String, bytes: ByteArray): Result<String> = safeCall {
        // The upload address is always requested for image/jpeg, matching the media type used for
        // the PUT body below.
        val urlResp = orderApi.proofUploadUrl(orderId, ProofUploadUrlBody("image/jpeg"))
        val body = urlResp.data
        if (!urlResp.success || body == null) {
            // Returns from the block early, so no PUT is attempted when the server gives no upload
            // address.
            return@safeCall ErrorResult(urlResp.error ?: "Yükleme adresi alınamadı", urlResp.statusCode)
        }
        val upload = body
        val media = "image/jpeg".toMediaTypeOrNull()
        // The bytes go to uploadUrl, but on success the caller receives publicUrl, the address
        // stored later through updateStatus.
        val request = Request.Builder().url(upload.uploadUrl).put(bytes.toRequestBody(media)).build()
        // The blocking PUT runs on the IO dispatcher, off the caller's thread. `use` closes the
        // response on both branches. A failed PUT reports the HTTP code as both message text and
        // status code.
        withContext(Dispatchers.IO) { uploadClient.value.newCall(request).execute() }.use { httpResp ->
            if (httpResp.isSuccessful) Success(upload.publicUrl)
            else ErrorResult("Fotoğraf yüklenemedi: ${httpResp.code}", httpResp.code)
        }
    }

    /**
     * Fields are mapped by position into the OrderListItem constructor.
     */
    private fun OrderListItemDto.toOrderListItem(): OrderListItem =
        OrderListItem(id, trackingNumber, status, pickupAddress, dropoffAddress, price, courierEarning, createdAt)

    /**
     * Maps the price breakdown by position, so the field order must match OrderEstimate's
     * constructor.
     */
    private fun EstimateOrderDto.toOrderEstimate(): OrderEstimate =
        OrderEstimate(
            price,
            distanceKm,
            estimatedMinutes,
            baseFare,
            distanceFare,
            surgeAdjustment,
            windowDiscount,
            insurancePremium,
        )

    /** Runs [block] and turns any exception into an error result. */
    private inline fun <T> safeCall(block: () -> Result<T>): Result<T> =
        try {
            // Because safeCall is inline, block is inlined into the suspend caller, so it may call
            // suspend functions and use return@safeCall.
            block()
        } catch (e: Exception) {
            // The exception is logged before it is turned into a result, so the caller sees only
            // the message.
            Timber.e(e)
            // A null status code marks a failure from a thrown exception rather than from a server
            // response; if the exception has no message, a fixed connection-error text is used.
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası", null)
        }
}
