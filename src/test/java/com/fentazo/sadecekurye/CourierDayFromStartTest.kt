package com.fentazo.sadecekurye

import android.Manifest
import android.content.Intent
import android.location.Location
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.di2.ApplicationComponentImpl
import app.di2.OnboardingRole
import app.theme.TextFormats
import com.fentazo.sadecekurye.tracking.TrackingForegroundService
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.location.FusedLocationStandIn
import stubs.maps.MapsStandIn
import testsupport.FromStartTest

/** A signed-in, approved courier's day from the start: the shell's Bugün (name, net earnings, distance, fuel sheet), going online (kept over a restart), the GPS service, an order taken from the map, going offline, a hazard reported where the courier is. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CourierDayFromStartTest : FromStartTest() {
    /** The GPS service's start command that going online asked for, run as Android would run it. */
    private fun startedTrackingService(): TrackingForegroundService {
        var intent: Intent? = null
        until { intent = shadowOf(app).nextStartedService; intent != null }
        assertEquals(TrackingForegroundService::class.java.name, intent!!.component!!.className)
        return Robolectric.buildService(TrackingForegroundService::class.java, intent).create().startCommand(0, 1).get()
    }

    @After
    fun noPlayServices() = FusedLocationStandIn.uninstall()

    @Test
    fun anApprovedCourierGoesOnlineAndItsLocationsReachTheBackEnd() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val token = backend.issueToken("Courier", "Gün Kurye")
        backend.approveCourier(backend.userId(token)!!)
        runBlocking { (app.generatedComponent() as ApplicationComponentImpl).tokenManager().saveTokens(token, null) }
        returning(OnboardingRole.Courier)
        // An order the courier delivered earlier today.
        val done = call("api/orders", backend.issueToken("Customer"), """{"pickupAddress":"Üsküdar Meydan","pickupLat":41.0260,"pickupLon":29.0150,
            "dropoffAddress":"Kadıköy Moda","dropoffLat":40.9850,"dropoffLon":29.0260}""")
        val doneId = field(done, "id")
        call("api/orders/$doneId/accept", token, "{}")
        call("api/orders/$doneId/status", token, """{"newStatus":"PickedUp"}""", "PUT")
        call("api/orders/$doneId/status", token, """{"newStatus":"Delivered","confirmationCode":"${field(done, "deliveryConfirmationCode")}"}""", "PUT")
        val earned = BigDecimal(field(done, "courierEarning"))
        MapsStandIn.install()
        launch()

        // The shell opens on Bugün under the courier's name, with the day's earnings (no distance yet, so nothing is deducted);
        // going online sets the courier available and starts the GPS service, and the app started again still shows it online.
        shows("Bugün · Gün Kurye")
        shows(TextFormats.formatCurrency(earned, true))
        compose.onAllNodes(hasText("Çevrimiçi ol")).onFirst().performClick()
        val service = startedTrackingService()
        assertTrue(call("api/identity/couriers/me/availability", token).contains("\"isOnline\":true"))
        launch()
        shows("Çevrimiçisin")

        // A fix from the location client is queued and the queue's worker uploads it.
        val fix = Location("gps").apply { latitude = 41.0370; longitude = 28.9850; time = System.currentTimeMillis() }
        service.locationCallback.onLocationResult(LocationResult.create(listOf(fix)))
        var work: WorkInfo? = null
        until {
            work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sk-konum-kuyrugu").get().singleOrNull()
            work != null
        }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work!!.id)
        until { call("api/tracking/me/distance-today", token).contains("\"pointCount\":1") }

        // A second fix, 1 km north, is uploaded by the queue's next run. Bugün, left and opened again, shows the
        // day's distance and its earnings less the fuel estimate; its fuel figure opens the estimate's sheet, which the back button closes.
        val firstRun = work!!.id
        until { WorkManager.getInstance(app).getWorkInfoById(firstRun).get()!!.state.isFinished }
        service.locationCallback.onLocationResult(LocationResult.create(listOf(Location("gps").apply { latitude = 41.0460; longitude = 28.9850; time = System.currentTimeMillis() })))
        until {
            work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sk-konum-kuyrugu").get().firstOrNull { it.id != firstRun }
            work != null
        }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work!!.id)
        until { call("api/tracking/me/distance-today", token).contains("\"pointCount\":2") }
        val km = field(call("api/tracking/me/distance-today", token), "distanceKm").toDouble()
        assertTrue(km > 0.9)
        compose.onNodeWithText("İşler").performClick()
        compose.onNodeWithText("Bugün").performClick()
        shows("${TextFormats.formatDecimal(km)} km yol")
        val fuel = BigDecimal.valueOf(2.8 * km / 100).multiply(BigDecimal.valueOf(Backend.FUEL_PRICE)).setScale(2, RoundingMode.HALF_UP)
        shows(TextFormats.formatCurrency(earned - fuel, true))
        compose.onNodeWithText("Yakıt").performClick()
        shows("Toplam araç gideri")
        Espresso.pressBack()
        until { !shown("Toplam araç gideri") }

        // A customer's new order shows on the map; switching availability off stops the service.
        val customer = backend.issueToken("Customer")
        call("api/orders", customer, """{"pickupAddress":"Kadıköy İskele","pickupLat":40.9903,"pickupLon":29.0230,"dropoffAddress":"Beşiktaş Meydan",
            "dropoffLat":41.0422,"dropoffLon":29.0083}""")
        compose.onNodeWithText("Harita").performClick()
        shows("MÜSAİTİM")
        shows("1 sipariş")
        // Tapping its marker opens the order's sheet, whose button makes it the courier's.
        until { MapsStandIn.markers.any { it.title == "Kadıköy İskele" } }
        MapsStandIn.tap("Kadıköy İskele")
        shows("SİPARİŞİ KABUL ET")
        compose.onNodeWithText("SİPARİŞİ KABUL ET").performClick()
        until { backend.orders.values.single { it.pickupAddress == "Kadıköy İskele" }.courierId == backend.userId(token) }
        // The sheet closes once the app has the answer; until then it covers the map's switch and the tabs.
        until { !shown("SİPARİŞİ KABUL ET") }
        compose.onNode(isToggleable()).performClick()
        until { shadowOf(app).nextStoppedService?.component?.className == TrackingForegroundService::class.java.name }
        assertTrue(call("api/identity/couriers/me/availability", token).contains("\"isOnline\":false"))
        compose.onNodeWithText("İşler").performClick()
        shows("Yoldayım")
        shows("Kadıköy İskele")

        // With the courier's last position known, Harita's camera moves there and a hazard is reported at it.
        FusedLocationStandIn.install(app)
        FusedLocationStandIn.lastLocation = Location("fused").apply { latitude = 41.0450; longitude = 29.0340 }
        compose.onNodeWithText("Harita").performClick()
        shows("📍 Bildir")
        until { MapsStandIn.maps.lastOrNull()?.camera?.target == LatLng(41.0450, 29.0340) }
        compose.onNodeWithText("📍 Bildir").performClick()
        compose.onNode(hasText("📍 Bildir") and hasAnySibling(hasText("Vazgeç"))).performClick()
        until { backend.posts.any { it["latitude"] == 41.0450 && it["longitude"] == 29.0340 } }
    }
}
