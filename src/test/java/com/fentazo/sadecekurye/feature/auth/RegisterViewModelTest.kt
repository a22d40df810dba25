/*
 * Drives the registration view model against a local back-end replacement through a real
 * repository and token store. Each test builds its own view model, fills the form through its
 * change handlers and calls submit. The uiState flow is then read, either at once or by waiting
 * for the first matching state. The main dispatcher is swapped for an unconfined one before each
 * test and restored afterwards.
 */
package com.fentazo.sadecekurye.feature.auth

import android.app.Application
import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The register form of the sign-in sheet against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterViewModelTest {

    /**
     * Each test instance gets a fresh back end, so accounts registered in one test never exist in
     * another.
     */
    private val backend = Backend()
    /**
     * Passes null where the other tests pass an issued token, so the client starts signed out;
     * registration is what must leave a token in apis.tokens.
     */
    private val apis by lazy { BackendApis(backend, null) }

    /**
     * Unconfined runs viewModelScope launches eagerly on the caller's thread, which is why a test
     * can read uiState.value straight after a handler returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // Removing the property keeps a value left by this run from reaching later tests.
        System.clearProperty(BackendUrl.PROPERTY)
        // A failing shutdown is swallowed so it cannot replace the test's own result.
        runCatching { backend.shutdown() }
    }

    /**
     * Sets every field to a valid value with matching passwords; only the e-mail can be varied by
     * the caller.
     */
    private fun fill(vm: RegisterViewModel, email: String = "ayse@example.com") {
        vm.onFullNameChange("Ayşe Kaya")
        vm.onTcknChange("10000000146")
        vm.onEmailChange(email)
        vm.onPhoneChange("0555 111 22 33")
        vm.onVehiclePlateChange("34 abc 123")
        vm.onPasswordChange("gizli1234")
        vm.onConfirmPasswordChange("gizli1234")
    }

    @Test
    fun aFilledFormOpensTheAccount() = runBlocking {
        val vm = RegisterViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens))
        fill(vm)
        vm.onSubmitRegister()

        // Stops on either outcome, so a refusal ends the wait at once instead of running out the
        // 10 s timeout.
        val done = withTimeout(10_000) { vm.uiState.first { it.isRegistered || it.errorMessage != null } }
        assertNull(done.errorMessage)
        assertNotNull(apis.tokens.getToken())
        // takeRequest returns the earliest recorded request, which must be the registration call.
        assertEquals("/api/identity/auth/register/courier", backend.server.takeRequest().path)
    }

    @Test
    fun editingAFieldTakesOnlyItsErrorAway() {
        val vm = RegisterViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens))
        vm.onSubmitRegister()
        assertNotNull(vm.uiState.value.fullNameError)
        assertNotNull(vm.uiState.value.tcknError)

        vm.onFullNameChange("Ayşe Kaya")
        assertNull(vm.uiState.value.fullNameError)
        assertNotNull(vm.uiState.value.tcknError)
        assertEquals(0, backend.server.requestCount)
    }

    @Test
    fun aTakenEMailShowsTheServersMessage() = runBlocking {
        val repository = AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens)
        // Both view models share one repository, so the second registration reaches the server
        // with an e-mail it already holds.
        val first = RegisterViewModel(repository).also { fill(it) }
        first.onSubmitRegister()
        withTimeout(10_000) { first.uiState.first { it.isRegistered } }

        val second = RegisterViewModel(repository).also { fill(it) }
        second.onSubmitRegister()
        val refused = withTimeout(10_000) { second.uiState.first { it.errorMessage != null } }
        // Both flags must be back to false after a refusal, so the form stays usable.
        assertEquals(false, refused.isRegistered)
        assertEquals(false, refused.isLoading)
    }
}
