package com.fentazo.sadecekurye

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import app.di2.ApplicationComponentImpl
import app.di2.OnboardingRole
import androidx.collection.ScatterMap
import androidx.lifecycle.ViewModelStore
import app.ui.DeepLinkParser
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FromStartTest

/**
 * An approved courier's shell from the start: signing out on Profil returns to the role choice; the `emergency` link opens SOS and a
 * `takip` link the order's tracking, where its delivery is confirmed; the `active` link opens the accepted order on İşler: pick-up,
 * its chat, proof photo and delivery.
 */
@RunWith(RobolectricTestRunner::class)
class CourierShellFromStartTest : FromStartTest() {
    private fun status(id: String) = synchronized(backend.lock) { backend.orders.getValue(id).status }

    /** A returning courier, approved and signed in through the app's token store; its token. */
    private fun approvedCourierSignedIn(): String {
        val courier = backend.issueToken("Courier", "İş Kurye")
        backend.approveCourier(backend.userId(courier)!!)
        runBlocking { (app.generatedComponent() as ApplicationComponentImpl).tokenManager().saveTokens(courier, null) }
        returning(OnboardingRole.Courier)
        return courier
    }

    @Test
    fun signingOutOnProfilReturnsToTheRoleChoiceWithNoToken() {
        approvedCourierSignedIn()
        launch()
        shows("Bugün henüz teslimatın yok.")
        compose.onNodeWithText("Profil").performClick()
        shows("İş Kurye")
        compose.onNodeWithText("Çıkış yap").performScrollTo().performClick()
        shows("Nasıl devam etmek istersiniz?")
        assertNull(runBlocking { (app.generatedComponent() as ApplicationComponentImpl).tokenManager().getToken() })
    }

    @Test
    // A tall phone: the tracking's status panel (40 % of the height) then holds its button.
    @Config(qualifiers = "w411dp-h914dp")
    fun theLinksOpenTheShellsSosSheetAndAnOrdersTrackingWhereItsDeliveryIsConfirmed() {
        val customer = backend.issueToken("Customer")
        val placed = call("api/orders", customer, """{"pickupAddress":"Kadıköy İskele","pickupLat":40.9903,"pickupLon":29.0230,
            "dropoffAddress":"Beşiktaş Meydan","dropoffLat":41.0422,"dropoffLon":29.0083}""")
        val id = field(placed, "id")
        val courier = approvedCourierSignedIn()
        call("api/orders/$id/accept", courier, "{}")
        call("api/orders/$id/status", courier, """{"newStatus":"PickedUp"}""", "PUT")
        launch("sadecekurye://emergency")
        shows("Basılı tut: YARDIM ÇAĞIR")
        Espresso.pressBack()

        // The order's tracking link, tapped while the app runs: the right code delivers it, and a free member's delivery
        // ends with the interstitial (an ad handed in as loaded: the AdMob stand-in never fills).
        DeepLinkParser.dispatchDeepLink(Uri.parse("sadecekurye://takip/" + field(placed, "trackingNumber")))
        until { shown("Teslim Ettim") }
        val shown = mutableListOf<InterstitialAd>()
        (app.generatedComponent() as ApplicationComponentImpl).interstitialAdManager().interstitialAd =
            object : InterstitialAd() { override fun show(activity: Activity) { shown += this } }
        // What the confirmation dialog's "Onayla" does with the typed code (once the dialog's window opens over the map, Compose
        // under Robolectric never reports idle), on the route's own view model, found in the back stack's stores.
        val stores = mutableListOf<ViewModelStore>()
        activity().viewModelStore.let { s -> s.keys().map { s[it]!! } }.single { it.javaClass.name.endsWith("ViewModelStoreProvider\$StateHolder") }
            .let { it.javaClass.getMethod("getEntries").apply { isAccessible = true }.invoke(it) as ScatterMap<*, *> }
            .forEachValue { entry -> stores += entry!!.javaClass.getMethod("getStore").apply { isAccessible = true }.invoke(entry) as ViewModelStore }
        stores.flatMap { s -> s.keys().map { s[it] } }.filterIsInstance<TrackingViewModel>().single().confirmDelivery(field(placed, "deliveryConfirmationCode"))
        until { status(id) == "Delivered" && shown.size == 1 }
        // The panel moves on to the delivered order, with no button left.
        until { shown("Teslim Edildi") && !shown("Teslim Ettim") }
    }

    @Test
    fun aCourierCarriesTheAcceptedOrderToDeliveredWithAProofPhoto() {
        val customer = backend.issueToken("Customer")
        val placed = call("api/orders", customer, """{"pickupAddress":"Kadıköy İskele","pickupLat":40.9903,"pickupLon":29.0230,
            "dropoffAddress":"Beşiktaş Meydan","dropoffLat":41.0422,"dropoffLon":29.0083}""")
        val id = field(placed, "id")
        val code = field(placed, "deliveryConfirmationCode")
        val courier = approvedCourierSignedIn()
        call("api/orders/$id/accept", courier, "{}")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        // The widget's link opens the shell on İşler with the accepted order.
        launch("sadecekurye://active")
        shows(field(placed, "trackingNumber"))

        // Picked up after the dialog's confirmation.
        shows("Yoldayım")
        compose.onNodeWithText("Yoldayım").performScrollTo().performClick()
        compose.onNodeWithText("Evet, Teslim Aldım").performClick()
        until { status(id) == "PickedUp" }
        until { compose.onAllNodes(hasText("Teslim Ettim")).fetchSemanticsNodes().isNotEmpty() }

        // On the way, its chat: a message typed there reaches the back end. Back on İşler the job reloads.
        compose.onNodeWithText("Sohbet Aç").performScrollTo().performClick()
        until { compose.onAllNodes(hasTestTag("chatInput")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("chatInput").performTextInput("Kapıdayım")
        compose.onNodeWithContentDescription("Gönder").performClick()
        until { call("api/chat/$id/history", courier).contains("Kapıdayım") }
        val served = backend.server.requestCount
        Espresso.pressBack()
        until { backend.server.requestCount > served }

        // Delivered with the code and a photo from the camera.
        until { compose.onAllNodes(hasText("Teslim Ettim")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Teslim Ettim").performScrollTo().performClick()
        shows("Teslim fotoğrafı çek")
        compose.onNodeWithText("Teslim fotoğrafı çek").performClick()
        val activity = activity()
        val camera = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)))
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNodeWithText("Evet, Teslim Ettim").performClick()
        shows("Şu an aktif bir teslimatın yok")
        assertEquals("Delivered", status(id))
        // The delivery names the uploaded photo.
        assertTrue(synchronized(backend.lock) { backend.orders.getValue(id).proofPhotoUrl }!!.contains("/proofs/$id/"))
        val uploads = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .count { it.method == "PUT" && it.path!!.startsWith("/uploads/proofs/$id/") }
        assertEquals(1, uploads)
    }
}
