/*
 * Checks EmergencyViewModel with a real EmergencyRepository on the stub Backend, using Robolectric
 * shadows to grant location permission and feed a GPS fix. initForAlarm fills the state with the
 * position and, on a new sheet, with the courier's existing alerts. trigger sends the alert. Tests
 * wait with withTimeout until sending is false and an alarm is present, then read the back end's
 * record through myAlerts.
 */
package com.fentazo.sadecekurye.emergency

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.di2.BackendUrl
import app.repository.EmergencyRepository
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.EmergencyApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The SOS sheet's view model against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmergencyViewModelTest {

    private val backend = Backend()
    private lateinit var repository: EmergencyRepository

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // The token carries the courier role and a full name, so every alert in these tests is
        // sent as that courier.
        val apis = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir"))
        repository = EmergencyRepository(apis.create(EmergencyApiService::class.java))
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    @Test
    fun anSosReachesTheBackEndWithTheCouriersPosition() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Without this grant the view model takes no position, which the second test relies on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.0082; longitude = 28.9784; time = System.currentTimeMillis()
        })

        val vm = EmergencyViewModel(app, repository)
        vm.initForAlarm()
        // The position is already in state when initForAlarm returns, with no waiting.
        assertEquals(41.0082, vm.uiState.value.latitude)

        vm.trigger("Kaza yaptım")
        val sent = withTimeout(10_000) { vm.uiState.first { !it.sending && it.alarm != null } }

        // The back end keeps the alert with its position and note.
        val mine = (repository.myAlerts() as Success).data
        assertEquals(1, mine.size)
        // Coordinates are compared within 1e-9 after their round trip through the back end.
        assertEquals(41.0082, mine[0].latitude!!, 1e-9)
        assertEquals(28.9784, mine[0].longitude!!, 1e-9)
        assertEquals("Kaza yaptım", mine[0].description)
        assertEquals(sent.alarm!!.id, mine[0].id)
    }

    @Test
    fun withoutALocationPermissionTheAlertGoesWithoutAPosition() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val vm = EmergencyViewModel(app, repository)
        // An empty note is still sent; no permission was granted in this test, so the latitude
        // stays null both in the view model and at the back end.
        vm.trigger("")
        val sent = withTimeout(10_000) { vm.uiState.first { !it.sending && it.alarm != null } }
        assertNull(sent.latitude)
        assertNull((repository.myAlerts() as Success).data.single().latitude)

        // A new sheet shows the alert that is still open.
        val reopened = EmergencyViewModel(app, repository)
        reopened.initForAlarm()
        val shown = withTimeout(10_000) { reopened.uiState.first { it.myAlerts.isNotEmpty() } }
        assertEquals(sent.alarm!!.id, shown.alarm!!.id)
    }
}
