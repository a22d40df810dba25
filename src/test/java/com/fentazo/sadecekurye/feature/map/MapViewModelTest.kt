package com.fentazo.sadecekurye.feature.map

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.fentazo.sadecekurye.core.data.remote.CourierTodayApiService
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.map.ui.MapScreen
import org.junit.Rule
import org.junit.rules.RuleChain
import app.map.sheet.MapViewModelAction
import app.repository.CourierOnboardingRepository
import app.repository.OrderRepositoryImpl
import app.repository.SocialRepository
import app.repository.SurgeZoneRepository
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.BffApiService
import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import com.fentazo.sadecekurye.core.data.remote.OrderApiService
import com.fentazo.sadecekurye.core.data.remote.SocialApiService
import com.fentazo.sadecekurye.core.data.remote.SurgeZoneApiService
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.core.domain.model.WazePinType
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import com.fentazo.sadecekurye.musteri.awaitUntil
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.maps.MapsStandIn
import testsupport.BackendApis

/** The map tab against the back-end replacement: an open order is taken and delivered, a hazard is reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapViewModelTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val backend = Backend()
    /**
     * A real single-thread dispatcher stands in for the main thread, so launched work runs apart
     * from the test and has to be awaited.
     */
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Both tokens are issued when the test instance is built, before any test body runs.
     */
    private val customerToken = backend.issueToken("Customer")
    private val courierToken = backend.issueToken("Courier")
    /** One client; the test signs in as whoever acts next. */
    private val apis = BackendApis(backend, customerToken)
    /**
     * The order repository is shared by every test step and acts as whoever's token was saved
     * last.
     */
    private val repo = OrderRepositoryImpl(apis.create(OrderApiService::class.java), apis.create(BffApiService::class.java))

    /**
     * Main is replaced when the instance is built, before any test body creates a view model.
     */
    init { Dispatchers.setMain(main) }

    @After
    fun stop() { backend.shutdown(); Dispatchers.resetMain(); main.close() }

    private fun signIn(token: String) = runBlocking { apis.tokens.saveTokens(token, null) }

    /**
     * Places the order as the customer and then signs back in as the courier, so the map model
     * acts as the courier.
     */
    private fun placeOrder(draft: CreateOrderDraft): DeliveryOrder {
        signIn(customerToken)
        // Any result other than Success fails the test with a cast error.
        val placed = runBlocking { (repo.createOrder(draft) as Success<DeliveryOrder>).data }
        signIn(courierToken)
        return placed
    }

    /**
     * Every repository goes through the same client, so all of them use the currently saved token.
     */
    private fun mapModel() = MapViewModel(
        repo,
        SocialRepository(apis.create(SocialApiService::class.java)),
        SurgeZoneRepository(apis.create(SurgeZoneApiService::class.java)),
        CourierOnboardingRepository(apis.create(CourierComplianceApiService::class.java)),
    )

    @Test
    fun anOpenOrderIsAcceptedFromTheSheetAndDelivered() {
        val placed = placeOrder(CreateOrderDraft("Kadıköy İskele", 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083))
        val model = mapModel()
        awaitUntil("open orders") { model.state.value.nearbyOrders.any { it.id == placed.id } }

        // The sheet opens on the marker's order; its accept button runs MapViewModelAction kind 1.
        model.selectOrder(model.state.value.nearbyOrders.first { it.id == placed.id })
        MapViewModelAction(model, 1).invoke()
        // A successful accept clears the selected order and ends loading.
        awaitUntil("accepted") { model.state.value.selectedOrder == null && !model.state.value.isLoading }
        assertNull(model.state.value.errorMessage)
        assertEquals("Accepted", track(placed))

        // markDelivered is called directly, and its result is checked through tracking.
        runBlocking { model.markDelivered(placed.id) }
        assertEquals("Delivered", track(placed))
    }

    @Test
    fun anOrderAlreadyTakenShowsTheRefusal() {
        val placed = placeOrder(CreateOrderDraft("Üsküdar", 41.0260, 29.0150, dropoffAddress = "Kadıköy", dropoffLat = 40.9903, dropoffLon = 29.0230))
        val model = mapModel()
        // The screen is composed so the snackbar can show the refusal and clear it.
        compose.setContent { MapScreen(onNavigate = {}, onRequestLocation = {}, viewModel = model) }
        awaitUntil("open orders") { model.state.value.nearbyOrders.any { it.id == placed.id } }
        model.selectOrder(model.state.value.nearbyOrders.first { it.id == placed.id })
        // Another courier takes it first.
        signIn(backend.issueToken("Courier"))
        // A second, freshly issued courier accepts the order first through the shared repository;
        // then the original courier signs back in.
        runBlocking { repo.acceptOrder(placed.id) }
        signIn(courierToken)

        MapViewModelAction(model, 1).invoke()
        awaitUntil("refused") { model.state.value.errorMessage != null }
        // After the refusal the order stays selected.
        assertEquals(placed.id, model.state.value.selectedOrder?.id)
        // The refusal shows in the snackbar once; when it is gone the error is cleared.
        compose.waitUntil(10_000) { model.state.value.errorMessage == null }
    }

    @Test
    fun theMapTabCountsTheOpenOrdersAndShowsAvailability() {
        placeOrder(CreateOrderDraft("Kadıköy İskele", 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083))
        placeOrder(CreateOrderDraft("Üsküdar", 41.0260, 29.0150, dropoffAddress = "Kadıköy", dropoffLat = 40.9903, dropoffLon = 29.0230))
        val model = mapModel()
        // With location granted, the tab tells its host (which reloads).
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        var grantReported = false
        compose.setContent { MapScreen(onNavigate = {}, onRequestLocation = { grantReported = true }, viewModel = model) }

        // The screen counts both open orders.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("2 sipariş")).fetchSemanticsNodes().isNotEmpty() }
        // The courier starts unavailable.
        compose.onNodeWithText("MÜSAIT DEĞİLİM").assertExists()
        assertEquals(true, grantReported)

        // The availability switch sets the courier available on the back end.
        compose.onNode(isToggleable()).performClick()
        // Waits for both the new label and the end of the toggle request.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("MÜSAİTİM")).fetchSemanticsNodes().isNotEmpty() && !model.state.value.isTogglingAvailability }
        val today = apis.create(CourierTodayApiService::class.java)
        // The server's stats report the courier as online.
        assertEquals(true, runBlocking { today.getTodayStats() }.isOnline)
    }

    @Test
    fun aHazardReportedFromThePinSheetIsPostedAndPinnedOnTheMap() {
        MapsStandIn.install()
        val model = mapModel()
        compose.setContent { MapScreen(onNavigate = {}, onRequestLocation = {}, viewModel = model) }
        compose.onNodeWithText("📍 Bildir").performClick()
        compose.onNodeWithText("Kaza", substring = true).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Sağ şerit kapalı")
        // Two nodes read "📍 Bildir"; the one with a "Vazgeç" sibling is the confirm button inside
        // the sheet.
        compose.onNode(hasText("📍 Bildir") and hasAnySibling(hasText("Vazgeç"))).performClick()

        compose.waitUntil(10_000) { MapsStandIn.markers.any { it.title == "💥 Kaza" } }
        // The back end holds exactly one post, the hazard.
        val pin = backend.posts.single()
        // The pin type is stored as the enum's ordinal.
        assertEquals(WazePinType.Kaza.ordinal, pin["wazePinType"])
        assertEquals("Sağ şerit kapalı", pin["textContent"])
    }

    /**
     * Looks up the order's current status on the server by tracking number; any non-Success result
     * fails with a cast error.
     */
    private fun track(order: DeliveryOrder) =
        runBlocking { (repo.trackOrder(order.trackingNumber) as Success<DeliveryOrder>).data.status }
}
