/*
 * Drives the delivery screen under Robolectric against a CustomerFlowBackend. Each test signs a
 * customer in by OTP and creates an order through the customer repositories. It then renders
 * deliveryContent with an A9TeslimViewModel built on the same back end's order API. The first test
 * uses raw OkHttp calls, made as a courier, to move the order to Delivered before the screen is
 * shown, so the rating form appears. The second test leaves the order as created and expects the
 * not-delivered notice. The rating is checked on the back end's stored order as well as on screen.
 */
package app.delivery

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel
import com.fentazo.sadecekurye.musteri.CustomerFlowBackend
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delivery screen: a delivered order is rated through the screen and the rating reaches the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryScreenTest {
    /**
     * Hosts the composable under test; it is registered through the RuleChain field below rather
     * than annotated itself.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own back end,
     * and stop() shuts it down afterwards.
     */
    private val env = CustomerFlowBackend()
    private val http = OkHttpClient()

    @After
    fun stop() = env.stop()

    /**
     * Plays the courier side by sending one authenticated JSON request straight to the back end,
     * outside the app's repositories. A non-2xx answer fails the test, with the response body as
     * the assertion message.
     */
    private fun courierCall(token: String, method: String, path: String, json: String) {
        // path is appended to this root with no separator, so the property has to hold the back
        // end's root ending in a slash.
        val root = System.getProperty(app.di2.BackendUrl.PROPERTY)
        val request = Request.Builder().url(root + path).header("Authorization", "Bearer $token")
            .method(method, json.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
    }

    @Test
    fun aDeliveredOrderIsRatedFiveStarsWithATag() {
        // The OTP sign-in runs before createOrder, and the code comes from otpFor; the !! fails if
        // no code was issued, and the Success cast throws if the order could not be created.
        val order = runBlocking {
            val auth = env.auth()
            auth.requestOtp("+905551234567")
            auth.verifyOtp("+905551234567", env.backend.otpFor("+905551234567")!!)
            val draft = CreateOrderDraft("Kadıköy İskele", 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083)
            (env.orders().createOrder(draft) as Success<DeliveryOrder>).data
        }
        // One courier token is used for both calls, so the courier who accepts the order is also
        // the one who marks it Delivered, in that order.
        val courier = env.backend.issueToken("Courier")
        courierCall(courier, "POST", "api/orders/${order.id}/accept", "{}")
        courierCall(courier, "PUT", "api/orders/${order.id}/status", """{"newStatus":"Delivered"}""")

        // The content is set only after the status change, so the screen's first load already sees
        // a Delivered order.
        compose.setContent {
            deliveryContent(order.id, null, onFinish = {}, onBack = {}, viewModel = A9TeslimViewModel(env.orderApi()))
        }
        // The screen loads over the network, so each step waits up to 10 seconds for the expected
        // text instead of asserting at once.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kuryeni puanla")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("5 yıldız").performScrollTo().performClick()
        // The "Hızlı" tag is waited for after five stars are picked, not expected to be there
        // already.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Hızlı")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hızlı").performScrollTo().performClick()
        // onNode needs exactly one match, so this relies on the comment box being the only
        // editable field.
        compose.onNode(hasSetTextAction()).performTextInput("Teşekkürler kurye")
        compose.onNodeWithText("Puanı gönder").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Teşekkürler, puanın kaydedildi.")).fetchSemanticsNodes().isNotEmpty() }

        // getValue throws if the back end holds no order under this id.
        val stored = env.backend.orders.getValue(order.id)
        assertEquals(5, stored.rating)
        // The stored comment is the chosen tag and the typed text joined by a newline, tag first:
        // "Hızlı" + "\n" + "Teşekkürler kurye".
        assertEquals("Hızlı\nTeşekkürler kurye", stored.ratingComment)
    }

    @Test
    fun anOrderNotYetDeliveredCannotBeRated() {
        val order = runBlocking {
            val auth = env.auth()
            auth.requestOtp("+905557654321")
            auth.verifyOtp("+905557654321", env.backend.otpFor("+905557654321")!!)
            val draft = CreateOrderDraft("Kadıköy İskele", 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083)
            (env.orders().createOrder(draft) as Success<DeliveryOrder>).data
        }
        // No courier call is made in this test, so the order is still in the state it was created
        // in when the screen loads.
        compose.setContent {
            deliveryContent(order.id, null, onFinish = {}, onBack = {}, viewModel = A9TeslimViewModel(env.orderApi()))
        }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Bu gönderi henüz teslim edilmedi.")).fetchSemanticsNodes().isNotEmpty() }
        // The rating prompt must be absent, not merely hidden below the notice.
        assertTrue(compose.onAllNodes(hasText("Kuryeni puanla")).fetchSemanticsNodes().isEmpty())
    }
}
