/*
 * Creates an order as a signed-in customer, then opens the courier-search view model with only
 * that order's id. The test checks that the view model fills in the tracking number, the pickup
 * address and the searching phase. It then cancels through the two-step confirm. The cancellation
 * is checked in three places: the view model's phase, its polling flag, and the status the back
 * end reports when the order is tracked by its number.
 */
package com.fentazo.sadecekurye.musteri

import android.app.Application
import app.delivery.SearchPhase
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The courier search reads the new order by its id and cancels it after the confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class A7AraniyorViewModelTest {
    private val env = CustomerFlowBackend()

    @After
    fun stop() = env.stop()

    @Test
    fun searchingOrderIsFoundByItsIdAndCancelled() {
        // Sign-in and order creation finish before the view model exists, so it starts from an
        // order already on the back end.
        val order = runBlocking {
            val auth = env.auth()
            auth.requestOtp("+905557654321")
            // The verify result is not checked here; a failed sign-in shows up as the cast below
            // failing.
            auth.verifyOtp("+905557654321", env.backend.otpFor("+905557654321")!!)
            val draft = CreateOrderDraft("Kadıköy İskele", 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083)
            (env.orders().createOrder(draft) as Success<DeliveryOrder>).data
        }
        val model = A7AraniyorViewModel(env.orderApi(), env.orders())

        // Only the id is known: the tracking number and addresses come from the customer's orders.
        model.loadInitial(order.id, null)
        // Waits until the first read of the order is done.
        awaitUntil("order read") { !model.uiState.value.initialReadPending }
        assertEquals(order.trackingNumber, model.uiState.value.trackingNo)
        assertEquals("Kadıköy İskele", model.uiState.value.pickupAddress)
        assertEquals(SearchPhase.Araniyor, model.uiState.value.status)

        model.iptalIste()
        // The first request only opens the confirmation; nothing is cancelled yet.
        assertTrue(model.uiState.value.cancelConfirmOpen)
        model.iptalOnayla()
        awaitUntil("cancelled") { model.uiState.value.status == SearchPhase.IptalEdildi }
        assertFalse(model.uiState.value.cancelConfirmOpen)
        // Cancelling also stops polling.
        assertFalse(model.polling)
        val tracked = runBlocking { env.orders().trackOrder(order.trackingNumber) }
        assertEquals("Cancelled", (tracked as Success<DeliveryOrder>).data.status)
    }
}
