/*
 * Runs WearSosTrigger directly, with an entry point whose repository wraps an EmergencyApiService
 * built by hand. That service is a Retrofit over OkHttp with the auth interceptor, the result call
 * adapter and a JSON converter that ignores unknown keys. A TokenManager on a new temporary
 * DataStore file holds the courier's token, so the signed-in state is not shared with other tests.
 * After the trigger runs, the test reads the courier's alerts and expects exactly one, with the
 * fixed description, the courier's name and no location or active order.
 */
package com.fentazo.sadecekurye.wearbridge

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.TokenManager
import app.di2.BackendUrl
import app.repository.EmergencyRepository
import com.fentazo.sadecekurye.core.data.remote.EmergencyApiService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.ApiResultAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.AuthInterceptor
import stubs.backend.Backend

/** The watch's SOS message raises an alert for the signed-in courier on the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WearSosTriggerTest {

    private val backend = Backend()

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        backend.shutdown()
    }

    @Test
    fun sosFromTheWatchReachesTheEmergencyEndpoint() = runBlocking {
        // The property is set before the Retrofit below is built from BackendUrl.rest.
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        val tokens = TokenManager(
            PreferenceDataStoreFactory.create { File(Files.createTempDirectory("wear").toFile(), "auth_prefs.preferences_pb") }
        )
        tokens.saveTokens(backend.issueToken("Courier", "Mehmet Yılmaz"), null)
        // Wired as SwitchingProvider wires it (ids 5, 6, 7, 10, 11, 12, 13).
        val json = Json { ignoreUnknownKeys = true }
        val api = retrofit2.Retrofit.Builder()
            .baseUrl(BackendUrl.rest("https://api.delivery-service.example/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokens)).build())
            .addCallAdapterFactory(ApiResultAdapter(json))
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(EmergencyApiService::class.java)
        val entryPoint = object : PhoneWearListener.WearEntryPoint {
            override fun emergencyRepository() = EmergencyRepository(api)
        }

        // The alerts are read right after run returns, with no polling.
        WearSosTrigger(entryPoint).run()

        // GET api/identity/emergency/my: the courier's alerts.
        val alerts = api.getMyAlerts().value!!
        assertEquals(1, alerts.size)
        assertEquals("Wear OS'tan tetiklendi", alerts[0].description)
        assertEquals("Mehmet Yılmaz", alerts[0].courierFullName)
        // The alert is expected to carry no position and no active order.
        assertNull(alerts[0].latitude)
        assertNull(alerts[0].activeOrderId)
    }
}
