/*
 * Checks that the watch listener declared for the wearable message action turns an SOS message
 * into an emergency alert on the back-end replacement. The before-hook starts the back end and
 * sets the URL property. The test then signs the courier in through the real application's token
 * manager and polls the component's emergency repository until the alert appears. The after-hook
 * clears the auth store, clears the property and shuts the back end down.
 */
package com.fentazo.sadecekurye.wearbridge

import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.auth.authDataStore
import app.di2.ApplicationComponentImpl
import app.di2.BackendUrl
import app.result.Success
import com.fentazo.sadecekurye.SadeceKuryeApp
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The watch listener as the manifest declares it, reaching the back end through the real application's component. */
@RunWith(RobolectricTestRunner::class)
class PhoneWearListenerTest {

    private val backend = Backend()
    private val app: SadeceKuryeApp get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
    }

    @After
    fun stop() = runBlocking {
        app.authDataStore.edit { it.clear() }
        System.clearProperty(BackendUrl.PROPERTY)
        backend.shutdown()
    }

    /**
     * A minimal MessageEvent with an empty payload and a fixed source node; only the path differs
     * from one message to the next.
     */
    private fun message(path: String) = object : MessageEvent {
        override fun getRequestId() = 1
        override fun getPath() = path
        override fun getData() = ByteArray(0)
        override fun getSourceNodeId() = "saat-1"
    }

    @Test
    fun anSosMessageFromTheWatchRaisesTheCouriersAlert() = runBlocking {
        // The data URI carries the node and the path, so the query checks that the manifest's
        // filter matches the SOS path for this package.
        val sos = Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", Uri.parse("wear://saat-1/sk/sos/trigger")).setPackage(app.packageName)
        assertEquals(listOf(PhoneWearListener::class.java.name), app.packageManager.queryIntentServices(sos, 0).map { it.serviceInfo.name })
        val component = app.generatedComponent() as ApplicationComponentImpl
        component.tokenManager().saveTokens(backend.issueToken("Courier", "Mehmet Yılmaz"), null)
        val listener = Robolectric.buildService(PhoneWearListener::class.java).create().get()

        // A message on another path goes first, and the single alert asserted below shows that it
        // raised nothing.
        listener.onMessageReceived(message("/sk/other"))
        listener.onMessageReceived(message("/sk/sos/trigger"))

        // The alert is raised after onMessageReceived returns, so myAlerts is retried every 50 ms,
        // for up to ten seconds, until it is a Success with data.
        val alerts = withTimeout(10_000) {
            var mine = component.emergencyRepository().myAlerts()
            while ((mine as? Success)?.data.isNullOrEmpty()) { delay(50); mine = component.emergencyRepository().myAlerts() }
            (mine as Success).data
        }
        assertEquals(1, alerts.size)
        assertEquals("Mehmet Yılmaz", alerts[0].courierFullName)
        assertEquals("Wear OS'tan tetiklendi", alerts[0].description)
    }
}
