/*
 * Declares the order operations as suspend functions that each wrap their answer in
 * app.result.Result: listing orders, creating and pricing one, and a courier's accept, status
 * change, tracking lookup and proof upload.
 */
package provider

import app.result.Result
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.core.domain.model.OrderEstimate
import com.fentazo.sadecekurye.core.domain.model.OrderListItem

/** Delivery orders for customers and couriers (app.repository.OrderRepositoryImpl). */
interface OrderRepository {
    suspend fun getPendingOrders(): Result<List<DeliveryOrder>>

    suspend fun getOpenOrders(): Result<List<DeliveryOrder>>

    /**
     * This list is paged, unlike the pending and open lists, and its items are OrderListItem
     * rather than DeliveryOrder.
     */
    suspend fun getMyOrders(page: Int, pageSize: Int): Result<List<OrderListItem>>

    suspend fun createOrder(draft: CreateOrderDraft): Result<DeliveryOrder>

    suspend fun estimateOrder(
        pickupLat: Double,
        pickupLon: Double,
        dropoffLat: Double,
        dropoffLon: Double,
        deliveryWindow: String,
        insured: Boolean,
    ): Result<OrderEstimate>

    suspend fun acceptOrder(orderId: String): Result<DeliveryOrder>

    /**
     * comment and proofPhotoUrl may be null when a status change carries neither.
     */
    suspend fun updateStatus(orderId: String, status: String, comment: String?, proofPhotoUrl: String?): Result<DeliveryOrder>

    suspend fun trackOrder(trackingNumber: String): Result<DeliveryOrder>

    /** Uploads a proof photo and returns where it was stored. */
    suspend fun uploadProof(orderId: String, bytes: ByteArray): Result<String>
}
