/*
 * Checks KuryeBasvuruViewModel with AuthRepositoryImpl on the stub Backend. fill writes a
 * temporary PDF, sets every form field and the consent flag through updateState, and picks a
 * vehicle type. submit then either sends a multipart request, seen through the mock server's
 * recorded requests, or stops on a field error with the server's request count still zero.
 */
package com.fentazo.sadecekurye.feature.auth

import android.app.Application
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.auth2.VehicleType
import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import java.io.File
import java.util.concurrent.TimeUnit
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The courier application form against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KuryeBasvuruViewModelTest {

    private val backend = Backend()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    /**
     * Each call issues a fresh courier token and builds its own APIs and view model on the test
     * application.
     */
    private fun viewModel(): KuryeBasvuruViewModel {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier"))
        return KuryeBasvuruViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens), RuntimeEnvironment.getApplication())
    }

    private fun fill(vm: KuryeBasvuruViewModel, tckn: String) {
        // The document is a real temporary file so that a file Uri can point at readable content.
        val p1 = File.createTempFile("belge", ".pdf").apply { writeText("P1 belgesi") }
        vm.updateState {
            it.copy(firstName = "Ali", lastName = "Veli", phone = "0532 123 45 67", email = "ali@example.com",
                city = "İstanbul", district = "Kadıköy", tcKimlikNo = tckn, kvkkConsent = true,
                documentFile = Uri.fromFile(p1), documentFileName = "p1.pdf")
        }
        vm.onVehicleTypeChange(VehicleType.BISIKLET)
    }

    @Test
    fun aCompleteApplicationReachesTheServer() = runBlocking {
        val vm = viewModel()
        fill(vm, "10000000146")
        vm.submit()

        // The back end answers 400 unless name, phone, an 11-digit TCKN and the KVKK consent arrive.
        val done = withTimeout(10_000) { vm.uiState.first { !it.isSubmitting } }
        assertNull(done.submitError)
        // Waits at most one second for the recorded request; takeRequest returns null if none
        // arrived, which assertNotNull catches.
        val request = backend.server.takeRequest(1, TimeUnit.SECONDS)
        assertNotNull(request)
        assertEquals("/api/identity/auth/courier-application", request!!.path)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
    }

    @Test
    fun aWrongTcknIsRefused() {
        val vm = viewModel()
        // Both test numbers have eleven digits, so this refusal comes from a check beyond length
        // alone, made before any request.
        fill(vm, "12345678901")
        vm.submit()

        assertEquals("Geçerli bir T.C. kimlik numarası giriniz.", vm.uiState.value.tcKimlikNoError)
        assertNull(vm.uiState.value.firstNameError)
        // A count of zero also shows that building the view model and its token made no HTTP
        // request to the server.
        assertEquals(0, backend.server.requestCount)
    }
}
