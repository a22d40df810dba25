package com.fentazo.sadecekurye

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import app.auth.authDataStore
import app.di2.BackendUrl
import app.di2.OnboardingRole
import app.di2.RolePreferences
import app.onboarding.OnboardingPrefs
import app.profile.onboardingStore
import app.ui.DeepLinkParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend

/** A courier signs in from the home's "Giriş yap" with phone and one-time code. */
@RunWith(RobolectricTestRunner::class)
class SignInFromStartTest {
    companion object {
        private val backend = Backend()

        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty(BackendUrl.PROPERTY, backend.start())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty(BackendUrl.PROPERTY)
            backend.shutdown()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun freshStore() {
        val app = ApplicationProvider.getApplicationContext<SadeceKuryeApp>()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        RolePreferences(app).setRole(null)
        app.getSharedPreferences("sadecekurye.onboarding", 0).edit().clear().commit()
        OnboardingPrefs.INSTANCE = null
        DeepLinkParser.deepLinkFlow.value = null
        signOut()
        // Robolectric's default network has no validated internet: the screens would show offline.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun close() {
        scenario?.close()
        signOut()
    }

    /** The auth DataStore is one per process: a session left stored would sign in the next test's app. */
    private fun signOut() = runBlocking {
        ApplicationProvider.getApplicationContext<SadeceKuryeApp>().authDataStore.edit { it.clear() }
        Unit
    }

    /** A courier registered with [phone] (the back end's courier account), back at the home as a returning courier. */
    private fun courierAtHome(phone: String): String {
        val userId = backend.userId(backend.issueToken("Courier", "Yeni Kurye", phone))!!
        val app = ApplicationProvider.getApplicationContext<SadeceKuryeApp>()
        RolePreferences(app).setRole(OnboardingRole.Courier)
        onboardingStore(app).markSeen(OnboardingRole.Courier)
        return userId
    }

    /** Home → "Giriş yap" → phone → the texted code → "Giriş yap". */
    private fun signInFromTheHome(phone: String, typed: String) {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        compose.onNodeWithText("Giriş yap").performClick()
        waitFor { shown("Kod gönder") }
        compose.onNode(hasSetTextAction() and hasText("Telefon")).performTextInput(typed)
        compose.onNodeWithText("Kod gönder").performClick()
        waitFor { shown("Doğrulama kodu") }
        compose.onNode(hasSetTextAction() and hasText("Doğrulama kodu")).performTextInput(backend.otpFor(phone)!!)
        // The sheet's button, after the home row and the sheet's tab of the same name.
        compose.onAllNodes(hasText("Giriş yap")).onLast().performClick()
    }

    private fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000) { done() }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aNewCourierSignsInFromTheHomeAndSeesTheApplicationStatus() {
        courierAtHome("+905321110022")
        signInFromTheHome("+905321110022", "0532 111 00 22")
        waitFor { shown("BELGELERİN") }
        // Signed in and not approved: the application status with the documents to hand in.
        compose.onNodeWithText("BELGELERİN").assertExists()
        compose.onNodeWithText("Devam et").assertExists()
        compose.onNodeWithText("Giriş yap").assertDoesNotExist()
    }

    @Test
    fun anApprovedCourierSignsInToTheHome() {
        backend.approveCourier(courierAtHome("+905321110033"))
        signInFromTheHome("+905321110033", "0532 111 00 33")
        // The approval is asked for once signed in; until it comes the application status shows.
        waitFor { shown("Kargo takibi") && !shown("Giriş yap") }
        compose.onNodeWithText("Kargo takibi").assertExists()
        compose.onNodeWithText("BELGELERİN").assertDoesNotExist()
        compose.onNodeWithText("Giriş yap").assertDoesNotExist()
    }
}
