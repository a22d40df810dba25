/*
 * Checks the profile view model against the in-process back end through AuthRepositoryImpl, which
 * shares the token store of BackendApis. Signing out or deleting the account can therefore be seen
 * by reading that store. The first test loads the signed-in courier's profile and signs out. The
 * second registers a courier with a password and tries deletion first with a wrong password, then
 * with the right one. The results of logout and deletion are asserted on the state right after
 * each call, with no wait.
 */
package com.fentazo.sadecekurye.feature.profile

import android.app.Application
import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel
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
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The profile's view model against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {

    private val backend = Backend()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    @Test
    fun showsTheSignedInProfileAndSignsOut() = runBlocking {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Zeynep Ak"))
        val vm = ProfileViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens))

        // A non-null profile marks the point where the load has produced data.
        val loaded = withTimeout(10_000) { vm.state.first { it.profile != null } }
        assertEquals("Zeynep Ak", loaded.profile!!.fullName)
        assertEquals(false, loaded.isLoading)

        vm.logout()
        assertEquals(true, vm.state.value.loggedOut)
        // Logout must also clear the shared token store, not only set the flag.
        assertNull(apis.tokens.getToken())
    }

    @Test
    fun theAccountIsDeletedOnlyWithItsPassword() = runBlocking {
        // The issued token has role Customer, but the profile checked below is the courier
        // registered next, whose token replaces it.
        val apis = BackendApis(backend, backend.issueToken(role = "Customer"))
        val repository = AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens)
        // A courier with a password; signing up stores its token.
        repository.registerCourier("Ali", "Veli", "+905551234567", "ali@example.com", "gizli123", "10000000146")
        val vm = ProfileViewModel(repository)
        // The shown name is first and last name joined by a space: "Ali" and "Veli" give "Ali
        // Veli".
        assertEquals("Ali Veli", withTimeout(10_000) { vm.state.first { it.profile != null } }.profile!!.fullName)

        vm.deleteAccount("yanlis-sifre")
        // A wrong password sets this error text and leaves the account signed in.
        assertEquals("Şifre hatalı", vm.state.value.error)
        assertEquals(false, vm.state.value.loggedOut)

        vm.deleteAccount("gizli123")
        assertEquals(true, vm.state.value.loggedOut)
        // Deletion with the right password signs out and empties the token store, as logout does.
        assertNull(apis.tokens.getToken())
    }
}
