/*
 * Renders trackingContent under Robolectric with an A8TakipViewModel on a CustomerFlowBackend's
 * order API and tokens. order() creates an order for a signed-in customer, and accept() can then
 * take it as a courier. The screen follows the order either by OrderId or by TrackingNumber. The
 * tests check the status label, the tracking number, the courier card with its message button, and
 * the not-found text for an unknown number. Each test keeps its view model in model so that stop()
 * can disconnect it.
 */
package app.delivery

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.musteri.A8TakipViewModel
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
import testsupport.online

/** The A8 live-tracking screen for an order against the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val env = CustomerFlowBackend()
    /**
     * Null until a test builds its view model; read by stop() only.
     */
    private var model: A8TakipViewModel? = null

    @After
    fun stop() {
        // The model is disconnected before env.stop(), so it is done with the back end before the
        // server goes away.
        model?.disconnect()
        env.stop()
    }

    /**
     * Signs a new customer in by phone OTP and creates one order between fixed pickup and dropoff
     * points. A failed verify fails the assertion, and a failed create fails the cast.
     */
    private fun order(phone: String): DeliveryOrder = runBlocking {
        val auth = env.auth()
        auth.requestOtp(phone)
        assertTrue(auth.verifyOtp(phone, env.backend.otpFor(phone)!!) is Success)
        val draft = CreateOrderDraft("Kadıköy İskele", 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083)
        (env.orders().createOrder(draft) as Success<DeliveryOrder>).data
    }

    /**
     * Accepts the order with a freshly issued courier token over plain OkHttp, outside the app's
     * API layer. A non-2xx answer fails the test.
     */
    private fun accept(orderId: String) {
        val root = System.getProperty(app.di2.BackendUrl.PROPERTY)
        val request = Request.Builder().url(root + "api/orders/$orderId/accept")
            .header("Authorization", "Bearer " + env.backend.issueToken("Courier"))
            .post("{}".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    @Test
    fun anAcceptedOrderShowsTheCourierCardAndTheTrackingNumber() {
        online()
        val order = order("+905551112244")
        accept(order.id)
        val tracking = A8TakipViewModel(env.orderApi(), env.tokens).also { model = it }
        // Records the arguments the screen hands to onMessage; stays null unless the message
        // button is pressed.
        var messaged: Pair<String, String>? = null

        compose.setContent {
            trackingContent(OrderId(order.id), onBack = {}, onMessage = { id, no -> messaged = id to no }, viewModel = tracking)
        }

        // The courier card checks that follow rely on the assigned status being on screen first.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kurye atandı")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(order.trackingNumber).performScrollTo().assertExists()
        compose.onNodeWithText("KURYENİZ").performScrollTo().assertExists()
        compose.onNodeWithText("Mesaj").performScrollTo().performClick()
        // The callback gets the order id first and the tracking number second.
        assertEquals(order.id to order.trackingNumber, messaged)
    }

    @Test
    fun anUnknownTrackingNumberShowsNotFound() {
        online()
        val tracking = A8TakipViewModel(env.orderApi(), env.tokens).also { model = it }

        compose.setContent {
            // Positional form of the same call: the identifier comes first and the view model
            // last, with the arguments between them left empty.
            trackingContent(TrackingNumber("SK00000000"), null, false, {}, null, null, null, tracking)
        }

        // No order was created with this number, so the lookup ends in the not-found text.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Bu takip numarasıyla bir gönderi bulamadık.")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anOrderFollowedByItsTrackingNumberShowsTheCourierAsSearchedForWhilePending() {
        online()
        val order = order("+905551112255")
        val tracking = A8TakipViewModel(env.orderApi(), env.tokens).also { model = it }

        compose.setContent {
            // autoRefresh is false, so the pending status has to come from the first load alone.
            trackingContent(orderIdentifier = TrackingNumber(order.trackingNumber), autoRefresh = false, onBack = {}, onMessage = { _, _ -> }, viewModel = tracking)
        }

        // accept() is not called here, so the order is still pending and the courier shows as
        // being searched for.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kurye aranıyor")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(order.trackingNumber).performScrollTo().assertExists()
        // No courier yet: no way to reach one.
        assertTrue(compose.onAllNodes(hasText("Mesaj")).fetchSemanticsNodes().isEmpty())
    }
}
