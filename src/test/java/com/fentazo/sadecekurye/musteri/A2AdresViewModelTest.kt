/*
 * Drives the address step's view model the way the screen does. It resolves the target, opens
 * search, picks a saved address, fills the contact fields and confirms into the shared
 * customer-flow coordinator. Each test saves the address "Ev" in a RecentAddressStore and hands
 * that store to both the coordinator and the view model. The test then reads back the draft the
 * coordinator holds and the next route passed to the confirm callback. The cases are a complete
 * drop-off, a drop-off with no recipient name, and a pickup confirmed while the drop-off is empty.
 */
package com.fentazo.sadecekurye.musteri

import android.app.Application
import android.os.Looper
import app.delivery.AddressGeocoder
import app.delivery.AddressTarget
import app.delivery.AdresSonrakiRota
import app.delivery.RecentAddressStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A2: the address step's view model over the shared draft, as the address screen drives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class A2AdresViewModelTest {
    /**
     * This is a getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The saved address every test picks. Its title "Ev" is what the suggestions are matched on.
     */
    private val ev = KayitliAdres(
        TaslakAdres(openAddress = "Moda Cd. 5", district = "Kadıköy", latitude = 40.98, longitude = 29.02),
        "Ev",
    )

    /** Opens A2 for [target] and picks the saved address "Ev" from the search panel. */
    private fun openAndPickSaved(target: AddressTarget, koordinator: MusteriAkisKoordinatoru, store: RecentAddressStore): A2AdresViewModel {
        val model = A2AdresViewModel(AddressGeocoder(app), store)
        // The suspend resolve step runs to completion before the looper is idled.
        runBlocking { model.resolveAddress(target, false, koordinator, app) }
        // Runs whatever the resolve step posted to the main thread before the search panel opens.
        shadowOf(Looper.getMainLooper()).idle()
        model.aramaAcildi(true)
        // single fails the test unless exactly one suggestion has the title "Ev".
        model.oneriSecildi(model.uiStateFlow.value.suggestions.single { it.title == "Ev" })
        return model
    }

    @Test
    fun savedAddressChosenForDropOffLandsInTheDraftAsDropOff() {
        val store = RecentAddressStore(app).apply { saveRecentAddress(ev) }
        val koordinator = MusteriAkisKoordinatoru(store)
        val model = openAndPickSaved(AddressTarget.Teslim, koordinator, store)
        model.kisiAdiDegisti("Ayşe Kaya")
        // The phone is typed with a leading 0 and spaces. The draft stores it as the ten digits
        // "5321234567".
        model.telefonDegisti("0532 123 45 67")
        model.binaDegisti("B2")

        var next: AdresSonrakiRota? = null
        // The callback receives the next route; next stays null if confirmation is refused.
        model.confirmAddress(model.uiStateFlow.value, koordinator) { next = it }

        val teslim = koordinator.uiState.teslim!!
        assertEquals("Moda Cd. 5", teslim.openAddress)
        assertEquals(40.98, teslim.latitude, 0.0)
        assertEquals("Ayşe Kaya", teslim.contactName)
        assertEquals("5321234567", teslim.contactPhone)
        assertEquals("B2", teslim.building)
        // Confirming a drop-off leaves the pickup empty and routes back.
        assertNull(koordinator.uiState.alis)
        assertEquals(AdresSonrakiRota.Geri, next)
    }

    @Test
    fun dropOffWithoutRecipientNameIsKeptFromGoingOn() {
        val store = RecentAddressStore(app).apply { saveRecentAddress(ev) }
        val koordinator = MusteriAkisKoordinatoru(store)
        val model = openAndPickSaved(AddressTarget.Teslim, koordinator, store)
        model.telefonDegisti("5321234567")

        var next: AdresSonrakiRota? = null
        model.confirmAddress(model.uiStateFlow.value, koordinator) { next = it }

        // Without a recipient name, confirmation neither calls back nor writes the drop-off.
        assertNull(next)
        assertNull(koordinator.uiState.teslim)
        // The name now counts as touched, so the screen shows its error.
        assertTrue(model.uiStateFlow.value.nameTapped)
    }

    @Test
    fun pickupConfirmedWhileDropOffIsEmptyOpensTheDropOffStep() {
        val store = RecentAddressStore(app).apply { saveRecentAddress(ev) }
        val koordinator = MusteriAkisKoordinatoru(store)
        val model = openAndPickSaved(AddressTarget.Alis, koordinator, store)

        var next: AdresSonrakiRota? = null
        model.confirmAddress(model.uiStateFlow.value, koordinator) { next = it }

        assertEquals("Moda Cd. 5", koordinator.uiState.alis!!.openAddress)
        // A pickup confirms without a contact phone. Because the drop-off is still empty, the
        // route goes to the drop-off step.
        assertNull(koordinator.uiState.alis!!.contactPhone)
        assertEquals(AdresSonrakiRota.Teslim, next)
    }
}
