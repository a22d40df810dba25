package com.fentazo.sadecekurye.musteri

import android.app.Application
import app.delivery.EstimateInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The price step asks the server for an estimate and asks again when the addresses change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class A4FiyatViewModelTest {
    private val env = CustomerFlowBackend()

    @After
    fun stop() = env.stop()

    private fun istek(dropoffLat: Double, sigortali: Boolean = false) =
        EstimateInput(41.0082, 28.9784, dropoffLat, 29.0300, "Express", sigortali)

    @Test
    fun estimateIsFetchedAndFetchedAgainWhenTheRequestChanges() {
        val model = A4FiyatViewModel(env.orders())

        model.hazirla(istek(41.0400), online = true)
        awaitUntil("first estimate") { model.uiState.value.teklif != null }
        val first = model.uiState.value.teklif!!
        assertTrue(first.price > 0.0)
        assertFalse(model.uiState.value.guncellendiBildirimi)

        // A drop-off further away is a new request: the old estimate goes and a dearer one comes.
        model.hazirla(istek(41.1000), online = true)
        awaitUntil("second estimate") { model.uiState.value.teklif?.let { it != first } == true }
        val second = model.uiState.value.teklif!!
        assertTrue(second.distanceKm > first.distanceKm)
        assertNotEquals(first.price, second.price, 0.001)
        // The price-changed note is for a re-poll of the same request, not for a new one.
        assertFalse(model.uiState.value.guncellendiBildirimi)
        assertEquals(null, model.uiState.value.hata)
    }

    @Test
    fun missingAddressMarksTheInputIncompleteAndOfflineAsksNothing() {
        val model = A4FiyatViewModel(env.orders())

        model.hazirla(null, online = true)
        assertTrue(model.uiState.value.girdiEksik)

        model.hazirla(istek(41.0400), online = false)
        awaitUntil("offline message") { model.uiState.value.hata != null }
        assertEquals("İnternet bağlantısı yok", model.uiState.value.hata)
        assertEquals(null, model.uiState.value.teklif)
        assertFalse(model.uiState.value.girdiEksik)
    }
}
