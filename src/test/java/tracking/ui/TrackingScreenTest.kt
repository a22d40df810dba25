/*
 * Renders TrackingScreen with a TrackingViewModel whose repository calls go to an in-memory
 * Backend through BackendApis. pickedUpOrder sets up the order: it swaps the token stored in
 * apis.tokens between the customer and the courier, so that each call runs as the party the back
 * end requires. Each test shows the screen and calls confirmDelivery on the model directly. It
 * then polls the back end, or the screen, for the outcome.
 */
package tracking.ui

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import app.repository.OrderRepositoryImpl
import app.result.Success
import app.signalr.HubSender
import com.fentazo.sadecekurye.core.data.remote.BffApiService
import com.fentazo.sadecekurye.core.data.remote.OrderApiService
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The courier confirms a delivery on the tracking screen with the code the customer holds. */
@RunWith(RobolectricTestRunner::class)
// A tall phone: the status panel (40 % of the height) then holds the action button.
@Config(application = Application::class, qualifiers = "w411dp-h914dp")
class TrackingScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own back end,
     * users and tokens.
     */
    private val backend = Backend()
    private val customerToken = backend.issueToken("Customer")
    private val courierToken = backend.issueToken("Courier")
    private val apis = BackendApis(backend, customerToken)
    private val orders = OrderRepositoryImpl(apis.create(OrderApiService::class.java), apis.create(BffApiService::class.java))

    /**
     * Closes the back end's hubs and its server.
     */
    @After
    fun stop() = backend.shutdown()

    /**
     * Blocks until the token is stored, so the next repository call is made as that user.
     */
    private fun signIn(token: String) = runBlocking { apis.tokens.saveTokens(token, null) }

    /** A customer's order, taken and picked up by the courier; returns it as the customer sees it. */
    private fun pickedUpOrder(): DeliveryOrder = runBlocking {
        // The pickup point lies inside the back end's Kadıköy surge zone (lat 40.975–41.005, lon
        // 29.015–29.070). The test does not depend on the price. The drop-off address is the text
        // that showScreen looks for.
        val draft = CreateOrderDraft("Kadıköy İskele", 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083)
        // If the result is not Success, the cast throws and the test fails here.
        val placed = (orders.createOrder(draft) as Success<DeliveryOrder>).data
        signIn(courierToken)
        // The back end accepts only as a courier and only while the order is Pending.
        orders.acceptOrder(placed.id)
        // Accepted to PickedUp skips Assigned. This is allowed because the back end only requires
        // a later step in its FLOW.
        orders.updateStatus(placed.id, "PickedUp", null, null)
        // The order is read as the customer because the back end includes deliveryConfirmationCode
        // only for the customer. Without this, the `!!` in theRightCodeDeliversTheOrder would
        // fail.
        signIn(customerToken)
        val seen = (orders.trackOrder(placed.trackingNumber) as Success<DeliveryOrder>).data
        // The screen then runs as the courier, because only the order's courier may change its
        // status.
        signIn(courierToken)
        seen
    }

    private fun newModel(order: DeliveryOrder) =
        TrackingViewModel(SavedStateHandle(mapOf("trackingNumber" to order.trackingNumber)), orders, HubSender(), apis.tokens)

    /**
     * The track route needs no party, so this works under whichever token is stored.
     */
    private fun status(order: DeliveryOrder) =
        runBlocking { (orders.trackOrder(order.trackingNumber) as Success<DeliveryOrder>).data.status }

    private fun showScreen(order: DeliveryOrder, model: TrackingViewModel = newModel(order)): MutableList<String> {
        val navigated = mutableListOf<String>()
        compose.setContent { TrackingScreen(onBack = {}, onValue = { navigated += it }, viewModel = model) }
        // Waits up to 10 s for the action button, which the tall-phone configuration leaves room
        // for.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Teslim Ettim")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Beşiktaş Meydan").assertExists()
        return navigated
    }

    /**
     * What the confirmation dialog's "Onayla" does with the typed code. The dialog itself is not
     * driven here: once its window opens, Compose under Robolectric never reports idle again.
     */
    private fun confirmWith(model: TrackingViewModel, code: String) {
        compose.onNodeWithText("Teslim Ettim").assertExists()
        model.confirmDelivery(code)
    }

    @Test
    fun theRightCodeDeliversTheOrder() {
        val order = pickedUpOrder()
        val code = order.deliveryConfirmationCode!!
        val model = newModel(order)
        showScreen(order, model)

        confirmWith(model, code)
        compose.waitUntil(10_000) { status(order) == "Delivered" }
    }

    @Test
    fun aWrongCodeLeavesTheOrderPickedUp() {
        val order = pickedUpOrder()
        val model = newModel(order)
        val navigated = showScreen(order, model)

        // Codes are four digits, so this picks a code that surely differs from the real one.
        confirmWith(model, if (order.deliveryConfirmationCode == "0000") "1111" else "0000")
        // The back end's refusal shows on the screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Teslim kodu hatalı")).fetchSemanticsNodes().isNotEmpty() }
        // The back end rejects the code before setting the status, so the order stays PickedUp.
        assertEquals("PickedUp", status(order))
        assertEquals(emptyList<String>(), navigated)
    }
}
