/*
 * Runs the courier's Today tab over a real BugunViewModel and repository chain that talks to the
 * in-process Backend. Orders are first created and delivered through OrderRepositoryImpl. Both
 * tokens are issued per test instance, and signIn swaps which one the shared token store holds, so
 * the order of signIn calls decides the role each request is sent as. The first test delivers two
 * orders and checks that the screen lists both and shows their summed earning. The second taps the
 * go-online button and polls the today-stats endpoint until the backend reports the courier
 * online.
 */
package app.bugun.screen

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.repository.AuthRepositoryImpl
import app.repository.CourierOnboardingRepository
import app.repository.CourierRepository
import app.repository.OrderRepositoryImpl
import app.repository.TodayPreferences
import app.result.Success
import app.theme.TextFormats
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.core.data.remote.BffApiService
import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import com.fentazo.sadecekurye.core.data.remote.CourierTodayApiService
import com.fentazo.sadecekurye.core.data.remote.OrderApiService
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The courier's "Bugün" tab against the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h914dp")
class BugunScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    /**
     * Created with the test instance, so each test starts on an empty backend; shutdown runs after
     * each test.
     */
    private val backend = Backend()
    private val customerToken = backend.issueToken("Customer")
    private val courierToken = backend.issueToken("Courier", "Ayşe Kurye")
    /**
     * The token store starts out holding the customer token, and signIn overwrites it whenever the
     * role must change.
     */
    private val apis = BackendApis(backend, customerToken)
    private val orders = OrderRepositoryImpl(apis.create(OrderApiService::class.java), apis.create(BffApiService::class.java))

    @After
    fun stop() = backend.shutdown()

    private fun signIn(token: String) = runBlocking { apis.tokens.saveTokens(token, null) }

    /** A customer's order carried to Delivered by the courier; its earning as the courier sees it. */
    private fun deliveredOrder(pickup: String): Double = runBlocking {
        signIn(customerToken)
        // The customer places the order; the courier then accepts it and sets Delivered directly,
        // with no PickedUp step in between.
        val draft = CreateOrderDraft(pickup, 40.9903, 29.0230, dropoffAddress = "Beşiktaş Meydan", dropoffLat = 41.0422, dropoffLon = 29.0083)
        // The cast throws if creation did not succeed, so a refusal from the backend fails the
        // test here.
        val placed = (orders.createOrder(draft) as Success<DeliveryOrder>).data
        signIn(courierToken)
        orders.acceptOrder(placed.id)
        (orders.updateStatus(placed.id, "Delivered", null, null) as Success<DeliveryOrder>).data.courierEarning!!
    }

    /**
     * Builds the tab's view model over the whole repository stack, with a Json that ignores
     * unknown keys. Both tests sign in as the courier before calling it, so the first load runs
     * with the courier's token.
     */
    private fun showTab(): BugunViewModel {
        val model = BugunViewModel(
            CourierRepository(
                apis.create(CourierTodayApiService::class.java),
                CourierOnboardingRepository(apis.create(CourierComplianceApiService::class.java)),
                AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens),
                TodayPreferences(ApplicationProvider.getApplicationContext()),
                Json { ignoreUnknownKeys = true },
            )
        )
        compose.setContent { TodayScreen(Modifier, {}, model) }
        return model
    }

    @Test
    fun theDayShowsTheDeliveriesAndEarningsTheBackEndHolds() {
        // The sum of both earnings is the day's total, formatted through
        // TextFormats.formatCurrency as the screen is expected to show it.
        val earned = deliveredOrder("Kadıköy İskele") + deliveredOrder("Üsküdar Meydan")
        showTab()

        // Waits until both delivered rows have loaded; a node reading exactly '2' is then expected
        // to match the two deliveries.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Teslim edildi")).fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText(TextFormats.formatCurrency(earned.toBigDecimal(), true)).assertExists()
        compose.onNodeWithText("2").assertExists()
    }

    @Test
    fun goingOnlineSetsTheCourierAvailable() {
        signIn(courierToken)
        showTab()
        // The empty-day text confirms that the first load finished before the button is tapped.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Bugün henüz teslimatın yok.")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Çevrimiçi ol").performClick()
        val today = apis.create(CourierTodayApiService::class.java)
        // The backend itself is polled, not the screen, so passing proves the toggle's request
        // reached it.
        compose.waitUntil(10_000) { runBlocking { today.getTodayStats() }.isOnline }
        assertTrue(runBlocking { today.getTodayStats() }.isOnline)
    }
}
