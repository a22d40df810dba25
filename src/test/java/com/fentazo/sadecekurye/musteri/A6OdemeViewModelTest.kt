/*
 * Signs a customer in through the one-time code flow and builds a delivery draft. The payment view
 * model then fetches the estimate and creates the order, and the test looks the order up by
 * tracking number through the orders repository. Counting the back end's orders under its lock
 * shows that the double tap made only one order. consumeCreatedOrder then clears the result from
 * state.
 */
package com.fentazo.sadecekurye.musteri

import android.app.Application
import app.delivery.A6Girdisi
import app.delivery.GonderiTaslagi
import app.delivery.PackageSize
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payment step creates the order from the filled draft; it can then be tracked by its number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class A6OdemeViewModelTest {
    private val env = CustomerFlowBackend()

    @After
    fun stop() = env.stop()

    /**
     * Requests a code, then verifies with the value the back end stored, and asserts a Success.
     */
    private fun signIn() = runBlocking {
        val auth = env.auth()
        auth.requestOtp("+905551234567")
        assertTrue(auth.verifyOtp("+905551234567", env.backend.otpFor("+905551234567")!!) is Success)
    }

    @Test
    fun orderCreatedFromTheDraftIsFoundByItsTrackingNumber() {
        signIn()
        val taslak = GonderiTaslagi(
            alis = TaslakAdres(openAddress = "Kadıköy İskele", latitude = 40.9903, longitude = 29.0230, floor = "2", contactName = "Ali"),
            teslim = TaslakAdres(openAddress = "Beşiktaş Meydan", latitude = 41.0422, longitude = 29.0083, doorCode = "12"),
            boyut = PackageSize.Kucuk,
            kirilacak = true,
        )
        // The !! fails the test if the filled draft cannot become an order draft.
        val draft = taslak.toOrderDraft()!!
        // The size label and the fragile flag are joined with " · ".
        assertEquals("Küçük (2 kg) · Kırılacak", draft.packageDescription)
        val model = A6OdemeViewModel(env.orders())

        model.refresh(A6Girdisi(draft, null))
        awaitUntil("price checked") { model.uiState.value.estimate != null }
        // A second tap while the first is being created makes no second order.
        model.siparisiOlustur()
        model.siparisiOlustur()
        // Either outcome ends the wait, so a failure stops early and the next assert prints its
        // errorType.
        awaitUntil("order created") { model.uiState.value.result != null || model.uiState.value.errorType != null }
        val created = model.uiState.value.result
        assertNotNull("error: ${model.uiState.value.errorType}", created)

        val tracked = runBlocking { env.orders().trackOrder(created!!.takipNo) }
        val order = (tracked as Success<DeliveryOrder>).data
        assertEquals(created!!.siparisId, order.id)
        // Floor and door code are folded into the address strings: floor "2" gives "Kadıköy İskele
        // · Kat 2", and door code "12" gives "· Zil: 12".
        assertEquals("Kadıköy İskele · Kat 2", order.pickupAddress)
        assertEquals("Beşiktaş Meydan · Zil: 12", order.dropoffAddress)
        assertEquals("Pending", order.status)
        // The order list is read under the back end's own lock.
        assertEquals(1, synchronized(env.backend.lock) { env.backend.orders.size })

        model.consumeCreatedOrder()
        assertEquals(null, model.uiState.value.result)
    }
}
