package com.fentazo.sadecekurye

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.espresso.Espresso
import app.di2.ApplicationComponentImpl
import app.di2.BackendUrl
import app.di2.OnboardingRole
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FromStartTest

/**
 * The routes of AppNavGraph as a returning courier opens them with the app's own buttons, from the
 * home ("main") while signed out and from the courier shell once signed in, each closed again with
 * the system back.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen, so that the profile's rows fit as on a device.
@Config(qualifiers = "w411dp-h891dp")
class HomeRoutesTest : FromStartTest() {
    @Before
    fun returningCourier() = returning(OnboardingRole.Courier)

    private fun start() {
        launch()
        shows("Kargo takibi")
    }

    /** Signs an approved courier in through the app's own token store. */
    private fun signIn(): String {
        val token = backend.issueToken("Courier", "Kurye Deneme")
        backend.approveCourier(backend.userId(token)!!)
        runBlocking { (app.generatedComponent() as ApplicationComponentImpl).tokenManager().saveTokens(token, null) }
        return token
    }

    /** Taps the row [label] and waits for [shown], a text of the screen it opens. */
    private fun open(label: String, shown: String, scroll: Boolean = false) {
        val row = compose.onAllNodesWithText(label).onFirst()
        if (scroll) row.performScrollTo()
        row.performClick()
        shows(shown)
    }

    /** The system back, then waits for [shown] on the screen below. */
    private fun back(shown: String) {
        Espresso.pressBack()
        shows(shown)
    }

    @Test
    fun theHomeAndItsProfileTabOpenTheirScreens() {
        start()
        open("S\u0131ralama", "T\u00fcm Zamanlar")                  // leaderboard
        back("Kargo takibi")
        open("Kargo takibi", "Sipari\u015f takibi")                 // tracking/{trackingNumber}
        back("Kargo takibi")
        open("Giri\u015f yap", "Kay\u0131t ol")                         // the sign-in sheet
        compose.onAllNodesWithText("Kay\u0131t ol").onFirst().performClick()
        open("Kurye olarak ba\u015fvur", "Ad *", scroll = true)      // kurye_basvuru
        back("Kargo takibi")

        compose.onAllNodesWithText("Profil").onFirst().performClick()
        open("Profilim ve ayarlar", "Oturum a\u00e7man\u0131z gerekiyor") // profile
        open("Ayarlar", "Bildirimler")                              // settings
        back("Hesab\u0131m\u0131 sil")
        back("Payla\u015f\u0131m yap")
        open("C\u00fczdan ve \u00f6demeler", "Son \u0130\u015flemler")       // wallet
        back("Payla\u015f\u0131m yap")
        open("Belgelerim", "Sisteme Kay\u0131t")                        // courier_compliance
        back("Payla\u015f\u0131m yap")
        open("Payla\u015f\u0131m yap", "Ne payla\u015fmak istersin?")       // create_post
        back("Payla\u015f\u0131m yap")
        open("S\u0131ralama", "T\u00fcm Zamanlar")                  // leaderboard
        back("Payla\u015f\u0131m yap")
    }

    @Test
    fun aSignedInCourierReachesTheRestFromTheShellsProfileTab() {
        val token = signIn()
        // An open delivery auction, so that the auction screen has a listing to show.
        val customer = backend.issueToken("Customer")
        val listing = """{"photoUrl":"http://127.0.0.1:1/f.jpg","description":"Koli \u0130lan\u0131","pickupAddress":"Kad\u0131k\u00f6y",
            "pickupLat":40.99,"pickupLon":29.03,"dropoffAddress":"Be\u015fikta\u015f","dropoffLat":41.04,"dropoffLon":29.0,"targetPrice":300}"""
        OkHttpClient().newCall(
            Request.Builder().url(System.getProperty(BackendUrl.PROPERTY) + "api/orders/listings")
                .header("Authorization", "Bearer $customer")
                .post(listing.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        // An approved courier who is signed in starts in the courier shell, on Bug\u00fcn.
        launch()
        shows("Bug\u00fcn hen\u00fcz teslimat\u0131n yok.")
        compose.onAllNodesWithText("Profil").onFirst().performClick()
        shows("Kurye Deneme")

        // The Profil tab's gift button invites a friend.
        compose.onNodeWithContentDescription("Arkada\u015f\u0131n\u0131 davet et").performClick()
        shows("Arkada\u015f\u0131n\u0131 Davet Et")                        // referral
        back("Kurye Deneme")

        // The top bar's SOS pill opens the emergency sheet; holding its button 1.6 s raises the alarm.
        compose.onAllNodesWithText("SOS").onFirst().performClick()
        shows("Bas\u0131l\u0131 tut: YARDIM \u00c7A\u011eIR")
        compose.onNodeWithText("Bas\u0131l\u0131 tut: YARDIM \u00c7A\u011eIR").performTouchInput { down(center) }
        // Held for 2 s: the alert goes after 1.6 s, and the button's label changes while it is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.waitUntil(10_000) {
            OkHttpClient().newCall(
                Request.Builder().url(System.getProperty(BackendUrl.PROPERTY) + "api/identity/emergency/my")
                    .header("Authorization", "Bearer $token").build()
            ).execute().use { it.body!!.string() != "[]" }
        }
        Espresso.pressBack()
        shows("Kurye Deneme")

        open("Topluluk", "Hen\u00fcz g\u00f6nderi yok", scroll = true)  // feed
        compose.onNodeWithTag("feed_create_post").performClick()
        shows("Ne payla\u015fmak istersin?")                           // create_post, from the feed
        back("Hen\u00fcz g\u00f6nderi yok")
        back("Kurye Deneme")

        open("\u0130\u015flerim", "\u0130\u015f \u0130lanlar\u0131", scroll = true)      // jobs
        back("Kurye Deneme")
        open("Teslimat ihaleleri", "Koli \u0130lan\u0131", scroll = true)     // auction_courier
        back("Kurye Deneme")
        open("C\u00fczdan", "Son \u0130\u015flemler", scroll = true)             // wallet
        back("Kurye Deneme")
        open("Belgelerim", "Onboarding: Onayl\u0131", scroll = true)     // courier_compliance
        back("Kurye Deneme")
    }
}
