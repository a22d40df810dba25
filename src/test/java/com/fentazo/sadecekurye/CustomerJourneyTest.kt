package com.fentazo.sadecekurye

import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.delivery.PackageSize
import app.delivery.RecentAddressStore
import app.di2.BackendUrl
import app.di2.OnboardingRole
import com.fentazo.sadecekurye.musteri.KayitliAdres
import com.fentazo.sadecekurye.musteri.TaslakAdres
import com.google.android.gms.maps.model.LatLng
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.maps.MapsStandIn
import testsupport.FromStartTest

/**
 * From the app's start (a "gönder" link), a returning customer fills the draft from A1 to A5 with
 * typed input, orders on A6 and cancels on A7, starts a new shipment and orders again, waits on A7
 * until a courier accepts, follows the order on A8 (Back leaves the search behind, A10 opens it
 * again) until it is delivered and rates it on A9, then finds it in its shipments (A10).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CustomerJourneyTest : FromStartTest() {
    @Test
    fun aCustomerOrdersFromTheStartFollowsTheCourierAndRatesTheDelivery() {
        returning(OnboardingRole.Customer)
        val store = RecentAddressStore(app)
        store.saveRecentAddress(KayitliAdres(TaslakAdres(openAddress = "Barbaros Blv. 10", district = "Beşiktaş", latitude = 41.04, longitude = 29.01), "Ofis"))
        store.saveRecentAddress(KayitliAdres(TaslakAdres(openAddress = "Moda Cd. 5", district = "Kadıköy", latitude = 40.98, longitude = 29.02), "Ev"))

        MapsStandIn.install()
        // Started from a "gönder" link: the flow's start, A1, whose pickup card opens A2; Back returns to A1.
        launch("sadecekurye://gonder")
        compose.onNodeWithText("Paketiniz nereye gidecek?").assertExists()
        compose.onNodeWithText("Alış adresi", ignoreCase = true).performClick()
        compose.waitForIdle()
        Espresso.pressBack()
        compose.waitForIdle()
        fillTheDraft()
        // A4's courier call asks for the phone.
        compose.onNodeWithText("Kurye Çağır", substring = true).performClick()
        compose.waitForIdle()
        // A5: the code sent to the typed number, then typed.
        compose.onNode(hasSetTextAction()).performTextInput("5326667788")
        compose.onNodeWithText("Kodu gönder").performScrollTo().performClick()
        shows("6 haneli kod")
        compose.onNode(hasSetTextAction()).performTextInput(backend.otpFor("+905326667788")!!)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("6 haneli kod", substring = true)).fetchSemanticsNodes().isEmpty() }
        // A6: the review of the filled draft, then the order.
        shows("Siparişi oluştur")
        compose.onNodeWithText("166,44 ₺", substring = true).assertExists()
        compose.onNodeWithText("Siparişi oluştur").performScrollTo().performClick()
        shows("Kurye aranıyor")
        // Cancelled on A7, "Yeni gönderi" starts again at A1 with an empty draft; the draft is filled and ordered again.
        compose.onNodeWithText("Siparişi iptal et").performScrollTo().performClick()
        compose.onAllNodes(hasText("Siparişi iptal et")).onLast().performClick()
        shows("Sipariş iptal edildi.")
        compose.onNodeWithText("Yeni gönderi").performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Paketiniz nereye gidecek?").assertExists()
        compose.onNodeWithText("Siparişi oluştur").assertDoesNotExist()
        fillTheDraft()
        compose.onNodeWithText("Kurye Çağır", substring = true).performClick()
        shows("Siparişi oluştur")
        compose.onNodeWithText("Siparişi oluştur").performScrollTo().performClick()
        shows("Kurye aranıyor")
        val order = backend.orders.values.single { it.status != "Cancelled" }
        val courier = backend.issueToken("Courier")
        courierCall(courier, "POST", "api/orders/${order.id}/accept")
        // A7 polls the order: the courier's acceptance moves it on to the live tracking (A8).
        advanceUntil("Canlı takip")
        // The courier's position, sent to the back end, moves A8's pin and camera (sent until the hub has joined).
        val position = LatLng(41.021, 29.004)
        compose.waitUntil(10_000) {
            courierCall(courier, "POST", "api/tracking/location", """{"latitude":41.021,"longitude":29.004}""")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            MapsStandIn.markers.any { it.position == position } && MapsStandIn.maps.any { it.camera.target == position }
        }
        // A8's "Mesaj" opens the order's chat (A11): a message typed there reaches the back end.
        advanceUntil("Mesaj")
        compose.onNodeWithText("Mesaj").performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithTag("chatInput").performTextInput("Merhaba")
        compose.onNodeWithContentDescription("Gönder").performClick()
        compose.waitUntil(10_000) { backend.messages.any { it["body"] == "Merhaba" && it["orderId"] == order.id } }
        Espresso.pressBack()
        compose.waitForIdle()
        advanceUntil(order.trackingNumber, 5)
        // Back from A8 leaves the search behind: A1 stays, and "Gönderilerim" opens the order's tracking again.
        Espresso.pressBack()
        advanceUntil("Paketiniz nereye gidecek?", 5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        compose.waitForIdle()
        compose.onNodeWithText("Canlı takip").assertDoesNotExist()
        compose.onNodeWithText("Gönderilerim").performClick()
        advanceUntil(order.trackingNumber)
        compose.onAllNodes(hasText("→", substring = true) and hasClickAction()).onFirst().performClick()
        advanceUntil("Canlı takip")
        courierCall(courier, "PUT", "api/orders/${order.id}/status", """{"newStatus":"Delivered"}""")
        // A8 polls too: the delivery opens the rating (A9).
        advanceUntil("Kuryeni puanla", 40)
        compose.onNodeWithContentDescription("5 yıldız").performScrollTo().performClick()
        compose.onNodeWithText("Puanı gönder").performScrollTo().performClick()
        advanceUntil("Teşekkürler, puanın kaydedildi.")
        assertEquals(5, backend.orders.getValue(order.id).rating)
        // A new shipment starts again at A1, where the signed-in customer finds the order in "Gönderilerim" (A10).
        compose.onNodeWithText("Yeni gönderi").performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Paketiniz nereye gidecek?").assertExists()
        compose.onNodeWithText("Gönderilerim").performClick()
        advanceUntil(order.trackingNumber)
    }

    /** A2 to A4 from A1's pickup card, with typed input: the pickup and drop-off searched on A2, the size on A3, the estimate on A4. */
    private fun fillTheDraft() {
        compose.onNodeWithText("Alış adresi", ignoreCase = true).performClick()
        compose.waitForIdle()
        // A2: the pickup searched by typing, its building typed.
        compose.onNode(hasSetTextAction() and hasText("Adres ara")).performTextInput("Ev")
        compose.onNode(hasText("Kadıköy", substring = true) and hasClickAction()).performClick()
        compose.onNodeWithText("Bina").performTextInput("12")
        compose.onNode(hasText("Bu adresi kullan") and hasClickAction()).performScrollTo().performClick()
        compose.waitForIdle()
        // A2 goes on to the drop-off, with the recipient typed.
        compose.onNodeWithText("Teslim adresi").assertExists()
        compose.onNode(hasSetTextAction() and hasText("Adres ara")).performTextReplacement("Ofis")
        compose.onNode(hasText("Beşiktaş", substring = true) and hasClickAction()).performClick()
        compose.onNodeWithText("Bina").performTextInput("7")
        compose.onNodeWithText("Alıcı adı").performTextInput("Ayşe Kaya")
        compose.onNodeWithText("Alıcı telefonu").performTextInput("5321234567")
        compose.onNode(hasText("Bu adresi kullan") and hasClickAction()).performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Devam et", substring = true).performClick()
        compose.waitForIdle()
        // A3: the size, then the price.
        compose.onNodeWithText(PackageSize.Orta.title).performScrollTo().performClick()
        compose.onNodeWithText("Fiyatı gör").performClick()
        shows("Kurye Çağır  ·")
    }

    /** Lets the app's timers run, a second at a time, until [text] shows. */
    private fun advanceUntil(text: String, seconds: Int = 20) {
        repeat(seconds) {
            if (compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
            compose.waitForIdle()
        }
        compose.onNodeWithText(text, substring = true).assertExists()
    }

    private fun courierCall(token: String, method: String, path: String, json: String = "{}") {
        val request = Request.Builder().url(System.getProperty(BackendUrl.PROPERTY) + path).header("Authorization", "Bearer $token")
            .method(method, json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body!!.string() } }
    }
}
