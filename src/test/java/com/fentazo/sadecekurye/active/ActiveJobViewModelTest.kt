/*
 * Drives ActiveJobViewModel against CustomerFlowBackend. Each test makes an accepted order through
 * env and builds a view model that already holds it. It then calls advance with a target status, a
 * code and optional photo bytes. Before asserting, it polls with awaitUntil until the view model
 * state, the status stored in the back end or the widget snapshot has settled.
 */
package com.fentazo.sadecekurye.active

import android.app.Application
import app.ui.WearDataPublisher
import app.ui.getSnapshotDataStore2
import com.fentazo.sadecekurye.musteri.CustomerFlowBackend
import com.fentazo.sadecekurye.musteri.awaitUntil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.acceptedOrder

/** The active job's rules against the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActiveJobViewModelTest {
    private val env = CustomerFlowBackend()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = env.stop()

    /**
     * Builds the view model on env's order API and a WearDataPublisher, calls refresh and blocks
     * until uiState holds an order, so a test must create its order before calling this.
     */
    private fun loaded(): ActiveJobViewModel = ActiveJobViewModel(env.orders(), WearDataPublisher(app)).also { vm ->
        vm.refresh()
        awaitUntil("the active order") { vm.uiState.value.order != null }
    }

    /**
     * Reads the status from the back end's own order map under its lock, so assertions see what
     * was stored, not what the view model shows.
     */
    private fun status(id: String) = synchronized(env.backend.lock) { env.backend.orders.getValue(id).status }

    private fun widgetTracking() = runBlocking { app.getSnapshotDataStore2().data.first().activeOrderTracking }

    @Test
    fun aWrongDeliveryCodeKeepsTheOrderPickedUp() {
        val order = env.acceptedOrder()
        val vm = loaded()
        vm.advance("PickedUp", "", null)
        awaitUntil("picked up") { vm.uiState.value.order?.status == "PickedUp" }

        // Replaces each digit d with 9 - d, so no position can match the real code; for example
        // "1234" becomes "8765".
        val wrong = order.deliveryConfirmationCode!!.map { '0' + ('9' - it) }.joinToString("")
        vm.advance("Delivered", wrong, null)
        awaitUntil("the error") { vm.uiState.value.errorMessage != null }
        assertEquals("Teslim kodu hatalı", vm.uiState.value.errorMessage)
        assertEquals("PickedUp", vm.uiState.value.order?.status)
        assertEquals("PickedUp", status(order.id))
    }

    @Test
    fun aPhotoIsUploadedOnlyWithTheDelivery() {
        val order = env.acceptedOrder()
        val vm = loaded()
        vm.advance("PickedUp", "", byteArrayOf(1, 2, 3))
        awaitUntil("picked up") { status(order.id) == "PickedUp" && !vm.uiState.value.isLoading }
        // With a zero timeout, takeRequest returns null once the recorded requests run out, which
        // ends the sequence; the filter then looks for any proof or upload path among them.
        val requests = generateSequence { env.backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path!! }.toList()
        assertEquals(emptyList<String>(), requests.filter { it.contains("proof") || it.startsWith("/uploads/") })
    }

    @Test
    fun theWidgetShowsTheActiveOrderUntilItIsDelivered() {
        val order = env.acceptedOrder()
        val vm = loaded()
        awaitUntil("the widget's order") { widgetTracking() == order.trackingNumber }

        vm.advance("Delivered", order.deliveryConfirmationCode, null)
        awaitUntil("delivered") { status(order.id) == "Delivered" && !vm.uiState.value.isLoading }
        // After delivery the view model holds no order at all, rather than one with status
        // Delivered.
        assertNull(vm.uiState.value.order)
        awaitUntil("the widget cleared") { widgetTracking() == null }
    }
}
