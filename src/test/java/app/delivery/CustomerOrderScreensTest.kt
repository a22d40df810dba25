/*
 * Runs the customer order screens against CustomerFlowBackend's back end, which handles OTP
 * sign-in, order creation, tracking and cancellation. Tests mark the device online and often sign
 * in through env.auth() with the code read back from the back end. They then compose one screen
 * and wait, with time limits, on its text or its view-model state. The review test swaps from the
 * payment content to SearchingScreen through a Compose state, passing on the created order's id
 * and tracking number. The back end is stopped after every test.
 */
package app.delivery

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.A4FiyatViewModel
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel
import com.fentazo.sadecekurye.musteri.CustomerFlowBackend
import com.fentazo.sadecekurye.musteri.TaslakAdres
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.online

/** The review step creates the order against the back-end replacement; the search screen follows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerOrderScreensTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val env = CustomerFlowBackend()

    @After
    fun stop() = env.stop()

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneVerifiesThePhone() {
        online()
        var verified = 0
        compose.setContent {
            phoneContent(modifier = null, isActive = true, onGeri = {}, onBackToStart = {}, onDogrulandi = { verified++ }, onOpenUrl = null, model = A5TelefonViewModel(env.auth()))
        }

        // Ten digits are typed with no country prefix. The code is then looked up under the same
        // number with +90 in front.
        compose.onNode(hasSetTextAction()).performTextInput("5326667788")
        compose.onNodeWithText("Kodu gönder").performScrollTo().performClick()
        // The prompt for the six-digit code appears only once sending has gone through, so the
        // back end now holds a code.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("6 haneli kod", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        val code = env.backend.otpFor("+905326667788")!!
        // Any six digits different from the real code will do: 000000, or 111111 when the real
        // code happens to be 000000.
        val wrong = if (code == "000000") "111111" else "000000"

        compose.onNode(hasSetTextAction()).performTextInput(wrong)
        // The wait ends on either the error text or an unwanted verification. The assert that
        // follows tells the two apart, so a wrong pass cannot hide as a timeout.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kod hatalı. Tekrar deneyin.")).fetchSemanticsNodes().isNotEmpty() || verified > 0 }
        assertEquals(0, verified)

        // The real code goes into the same field. onDogrulandi must fire once, and env.tokens must
        // then hold a token.
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.waitUntil(10_000) { verified == 1 }
        assertTrue(env.tokens.token.value != null)
    }

    @Test
    fun cancellingFromTheSearchScreenEndsTheSearch() {
        online()
        // The order is created through the API before composing, so the search screen has an
        // existing order to load.
        val order = runBlocking {
            val auth = env.auth()
            auth.requestOtp("+905559998877")
            assertTrue(auth.verifyOtp("+905559998877", env.backend.otpFor("+905559998877")!!) is Success)
            val draft = CreateOrderDraft("Üsküdar Meydan", 41.02, 29.01, dropoffAddress = "Şişli Cami", dropoffLat = 41.06, dropoffLon = 28.98)
            (env.orders().createOrder(draft) as Success<DeliveryOrder>).data
        }
        val arama = A7AraniyorViewModel(env.orderApi(), env.orders())
        var again = 0
        compose.setContent {
            SearchingScreen(order.id, trackingNo = order.trackingNumber, onKuryeAtandi = { _, _ -> }, onYeniGonderi = { again++ }, modifier = null, onBasaDon = null, viewModel = arama)
        }
        // The pickup text appears once the screen has fetched the order.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Üsküdar Meydan")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Siparişi iptal et").performScrollTo().performClick()
        compose.onNodeWithText("Sipariş iptal edilsin mi?").assertExists()
        // Two nodes now carry this text, the screen's button and the dialog's. The second one is
        // tapped to confirm.
        compose.onAllNodes(hasText("Siparişi iptal et"))[1].performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sipariş iptal edildi.")).fetchSemanticsNodes().isNotEmpty() }
        // Beyond the screen's message, the back end's own record for the tracking number must read
        // Cancelled.
        assertEquals("Cancelled", (runBlocking { env.orders().trackOrder(order.trackingNumber) } as Success<DeliveryOrder>).data.status)
        compose.onNodeWithText("Yeni gönderi").performClick()
        assertEquals(1, again)
    }

    @Test
    fun withoutBothAddressesNoPriceIsAsked() {
        online()
        val koordinator = MusteriAkisKoordinatoru(RecentAddressStore(RuntimeEnvironment.getApplication()))
        val fiyat = A4FiyatViewModel(env.orders())
        var call = 0
        var addresses = 0
        // The coordinator's draft has no addresses, so the screen must neither ask for nor show a
        // price.
        compose.setContent { QuoteScreen(koordinator, {}, { call++ }, onAdresSec = { addresses++ }, model = fiyat) }

        // Without both addresses no price is asked for; the screen offers to pick them.
        compose.onNodeWithText("Fiyat için iki adres gerekiyor.").assertExists()
        compose.onNodeWithText("Adresleri seç").performScrollTo().performClick()
        assertEquals(1, addresses)
    }

    @Test
    fun theEstimateShowsForTheDraftAndFollowsTheInsuranceChoice() {
        online()
        val koordinator = MusteriAkisKoordinatoru(RecentAddressStore(RuntimeEnvironment.getApplication()))
        // Both addresses are set before composing, so the screen can request a quote as soon as it
        // appears.
        koordinator.updateAddress(TaslakAdres(openAddress = "Kadıköy İskele", latitude = 40.9903, longitude = 29.0230), AddressTarget.Alis)
        koordinator.updateAddress(TaslakAdres(openAddress = "Beşiktaş Meydan", latitude = 41.0422, longitude = 29.0083), AddressTarget.Teslim)
        val fiyat = A4FiyatViewModel(env.orders())
        var call = 0
        compose.setContent { QuoteScreen(koordinator, {}, { call++ }, onAdresSec = {}, model = fiyat) }

        // The first quote is kept to compare against the insured one that follows.
        compose.waitUntil(10_000) { koordinator.selectedAddress.value != null }
        val first = koordinator.selectedAddress.value!!
        compose.onNodeWithText("Kurye Çağır", substring = true).assertExists()
        compose.onNodeWithText("Sigorta primi").assertDoesNotExist()

        // Insuring the parcel asks again; the premium gets its own row.
        compose.onNodeWithText("Gönderiyi sigortala").performScrollTo().performClick()
        // Waits for a quote whose premium is above zero. Its total must then exceed the uninsured
        // price.
        compose.waitUntil(10_000) { koordinator.selectedAddress.value?.insurancePremium?.let { it > 0.0 } == true }
        assertTrue(koordinator.selectedAddress.value!!.price > first.price)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sigorta primi")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Kurye Çağır", substring = true).performClick()
        assertEquals(1, call)
    }

    @Test
    fun myShipmentsListsTheCustomersOrdersAndOpensOne() {
        online()
        val orders = runBlocking {
            val auth = env.auth()
            auth.requestOtp("+905553334455")
            assertTrue(auth.verifyOtp("+905553334455", env.backend.otpFor("+905553334455")!!) is Success)
            // Both orders share the same coordinates and differ only in their address names, which
            // is what the rows are matched on.
            listOf("Moda Sahil" to "Levent Plaza", "Bağdat Cd." to "Taksim Meydan").map { (from, to) ->
                val draft = CreateOrderDraft(from, 40.99, 29.02, dropoffAddress = to, dropoffLat = 41.04, dropoffLon = 29.01)
                (env.orders().createOrder(draft) as Success<DeliveryOrder>).data
            }
        }
        val koordinator = MusteriAkisKoordinatoru(RecentAddressStore(RuntimeEnvironment.getApplication()))
        val opened = mutableListOf<String>()
        var repeated = 0
        compose.setContent {
            MyShipmentsContent(koordinator, {}, { opened += it }, { repeated++ }, {}, modifier = null, model = A10GonderilerimViewModel(env.orders()))
        }

        // A row reads pickup, arrow, drop-off, and its tracking number is shown in upper case.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Moda Sahil → Levent Plaza")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Bağdat Cd. → Taksim Meydan").assertExists()
        compose.onNodeWithText(orders[1].trackingNumber.uppercase()).assertExists()
        compose.onNodeWithText("Bağdat Cd. → Taksim Meydan").performClick()
        // Tapping the second order's row reports exactly that order's id.
        assertEquals(listOf(orders[1].id), opened)
        // "Tekrarla" fills the draft with the order's two addresses and moves on.
        compose.onAllNodes(hasText("Tekrarla"))[0].performClick()
        compose.waitUntil(10_000) { repeated == 1 }
        // Either order may come first in the list, so the pickup is checked against both names.
        // Both orders share the drop-off latitude 41.04.
        assertTrue(koordinator.uiState.alis?.openAddress in setOf("Moda Sahil", "Bağdat Cd."))
        assertEquals(41.04, koordinator.uiState.teslim!!.latitude, 0.0001)
        // Both wait for a courier: the past tab has none.
        compose.onNodeWithText("Geçmiş").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Moda Sahil → Levent Plaza").assertDoesNotExist()
    }

    @Test
    fun theOrderIsCreatedOnReviewAndTheSearchShowsIt() {
        runBlocking {
            val auth = env.auth()
            auth.requestOtp("+905551112233")
            assertTrue(auth.verifyOtp("+905551112233", env.backend.otpFor("+905551112233")!!) is Success)
        }
        // The !! requires that a draft with both addresses and a size converts into an order
        // draft.
        val draft = GonderiTaslagi(
            alis = TaslakAdres(openAddress = "Kadıköy İskele", latitude = 40.9903, longitude = 29.0230),
            teslim = TaslakAdres(openAddress = "Beşiktaş Meydan", latitude = 41.0422, longitude = 29.0083),
            boyut = PackageSize.Kucuk,
        ).toOrderDraft()!!
        online()
        val odeme = A6OdemeViewModel(env.orders())
        val arama = A7AraniyorViewModel(env.orderApi(), env.orders())
        // A Compose state, so assigning it in onSiparisOlustu recomposes from the payment content
        // to SearchingScreen.
        var created by mutableStateOf<OrderResult?>(null)
        compose.setContent {
            val order = created
            if (order == null) {
                A6OdemeIcerik(A6Girdisi(draft, null), modifier = null, onGeri = {}, onBack = {}, onSiparisOlustu = { created = it }, model = odeme)
            } else {
                SearchingScreen(order.siparisId, trackingNo = order.takipNo, onKuryeAtandi = { _, _ -> }, onYeniGonderi = {}, modifier = null, onBasaDon = null, viewModel = arama)
            }
        }

        // The price is checked again with the server before the order can be placed.
        compose.waitUntil(10_000) { odeme.uiState.value.estimate != null }
        // The base-fee row belongs to the loaded estimate.
        compose.onNodeWithText("Taban ücret").assertExists()
        compose.onNodeWithText("Siparişi oluştur").performScrollTo().performClick()

        // First the order must be reported as created. Then the search screen must show its
        // pickup, which it loads using the passed id.
        compose.waitUntil(10_000) { created != null }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kadıköy İskele", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Yakındaki kuryelere bildirim gönderildi").assertExists()
        compose.onNodeWithText(created!!.takipNo).assertExists()
        // Tracking by the number shown on screen must return the same id the payment step
        // reported.
        val tracked = runBlocking { env.orders().trackOrder(created!!.takipNo) }
        assertEquals(created!!.siparisId, (tracked as Success<DeliveryOrder>).data.id)
    }
}
