package testsupport

import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.musteri.CustomerFlowBackend
import kotlinx.coroutines.runBlocking

/**
 * A customer's order (as the customer sees it, with its delivery code) accepted by a new courier,
 * who stays signed in.
 */
fun CustomerFlowBackend.acceptedOrder(phone: String = "+905551112233"): DeliveryOrder = runBlocking {
    auth().requestOtp(phone)
    auth().verifyOtp(phone, backend.otpFor(phone)!!)
    val draft = CreateOrderDraft("Kadıköy İskele", 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083)
    val order = (orders().createOrder(draft) as Success<DeliveryOrder>).data
    tokens.saveTokens(backend.issueToken("Courier"), null)
    orders().acceptOrder(order.id)
    order
}
