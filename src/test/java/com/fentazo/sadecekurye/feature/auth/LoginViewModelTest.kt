/*
 * Checks LoginViewModel's phone sign-in on AuthRepositoryImpl against the stub Backend, starting
 * with no stored token. Each test requests a one-time code through the repository and reads the
 * issued code from the back end with otpFor. It then sets phone mode, phone and code through
 * updateState and calls onSubmitLogin. Success is judged by a token appearing in apis.tokens.
 */
package com.fentazo.sadecekurye.feature.auth

import android.app.Application
import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel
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

/** Phone sign-in with a one-time code (the sign-in sheet's phone mode) against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    private val backend = Backend()
    /**
     * Built lazily on first use inside a test; passing null means no token is stored at the start.
     */
    private val apis by lazy { BackendApis(backend, null) }
    private val repository by lazy { AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens) }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    @Test
    fun theSentCodeSignsIn() = runBlocking {
        repository.requestOtp("+905321234567")
        val code = backend.otpFor("+905321234567")!!
        val vm = LoginViewModel(repository)
        // Typed the way people write it; the view model sends "+905321234567".
        vm.updateState { it.copy(phoneMode = true, phone = "0532 123 45 67", otpCode = code) }
        vm.onSubmitLogin()

        // Waits for either outcome, so a failed sign-in shows its error in the assertion instead
        // of ending in a timeout.
        val done = withTimeout(10_000) { vm.uiState.first { it.isAuthenticated || it.error != null } }
        assertNull(done.error)
        assertEquals(false, done.isLoading)
        assertNotNull(apis.tokens.getToken())
    }

    @Test
    fun aWrongCodeLeavesTheUserSignedOut() = runBlocking {
        repository.requestOtp("+905321234567")
        // Picks a code sure to differ from the issued one: "000000", or "111111" when the issued
        // code happens to be "000000".
        val wrong = if (backend.otpFor("+905321234567") == "000000") "111111" else "000000"
        val vm = LoginViewModel(repository)
        vm.updateState { it.copy(phoneMode = true, phone = "5321234567", otpCode = wrong) }
        vm.onSubmitLogin()

        val done = withTimeout(10_000) { vm.uiState.first { it.error != null } }
        assertEquals(false, done.isAuthenticated)
        assertEquals(false, done.isLoading)
        // A refused code leaves the token store empty, as it was before the attempt.
        assertNull(apis.tokens.getToken())
    }

    @Test
    fun aNumberThatIsNotATurkishMobileIsRefusedBeforeAnyRequest() {
        val vm = LoginViewModel(repository)
        vm.updateState { it.copy(phoneMode = true, phone = "0212 123 45 67", otpCode = "123456") }
        vm.onSubmitLogin()

        assertEquals("Geçerli bir Türkiye cep numarası girin", vm.uiState.value.phoneError)
        // Zero requests means the number was refused locally, before the repository called the
        // back end.
        assertEquals(0, backend.server.requestCount)
    }
}
