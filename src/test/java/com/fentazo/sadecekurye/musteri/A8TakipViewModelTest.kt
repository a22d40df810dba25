/*
 * Checks live tracking end to end. A customer creates an order, and a courier token accepts it
 * through a raw HTTP call. The tracking view model, started for that order id, must then show the
 * courier's position pushed through the tracking hub. The courier side uses no repository:
 * courierCall posts JSON with OkHttp straight to the back end's URL.
 */
package com.fentazo.sadecekurye.musteri

import android.app.Application
import app.delivery.OrderId
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live tracking: once a courier took the order, the courier's position arrives through the tracking hub. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class A8TakipViewModelTest {
    private val env = CustomerFlowBackend()
    private val http = OkHttpClient()

    @After
    fun stop() = env.stop()

    /**
     * Posts JSON with a bearer token and fails the test with the response body if the status is
     * not successful.
     */
    private fun courierCall(token: String, path: String, json: String) {
        // path is appended to this root as is, with no separator added.
        val root = System.getProperty(app.di2.BackendUrl.PROPERTY)
        val request = Request.Builder().url(root + path).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
    }

    @Test
    fun courierPositionArrivesThroughTheHub() {
        val order = runBlocking {
            val auth = env.auth()
            auth.requestOtp("+905551112233")
            auth.verifyOtp("+905551112233", env.backend.otpFor("+905551112233")!!)
            val draft = CreateOrderDraft("Kadıköy İskele", 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083)
            (env.orders().createOrder(draft) as Success<DeliveryOrder>).data
        }
        // A token with role Courier only, and no name.
        val courier = env.backend.issueToken("Courier")
        // The order is accepted before tracking starts, and the view model is then expected to
        // report it live.
        courierCall(courier, "api/orders/${order.id}/accept", "{}")

        val model = A8TakipViewModel(env.orderApi(), env.tokens)
        model.startTracking(OrderId(order.id))
        awaitUntil("live order") { model.uiState.value.live && !model.uiState.value.loading }

        // The hub joins the order's group on its own thread; positions sent before that are not seen.
        awaitUntil("courier position") {
            // The same position is sent again on every poll, so one sent after the hub has joined
            // the group eventually arrives.
            courierCall(courier, "api/tracking/location", """{"latitude":41.01,"longitude":28.97}""")
            model.uiState.value.courierLocation != null
        }
        assertEquals(41.01, model.uiState.value.courierLocation!!.lat, 1e-9)
        // Disconnects from the hub before stop() shuts the back end down.
        model.disconnect()
    }
}
