/*
 * Drives ProfileScreen with a ProfileViewModel over AuthRepositoryImpl, which calls the Backend
 * through BackendApis and keeps its token in apis.tokens. Main is replaced by an unconfined test
 * dispatcher for each test and restored afterwards. The tests cover signing out, deleting the
 * account after a wrong and then a right password, and exporting the user's data. They check the
 * logout callback count, the cleared token and, for the export, the chooser intent that
 * Robolectric recorded.
 */
package app.profile

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileScreenTest {

    private val compose = createComposeRule()
    private val backend = Backend()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    /**
     * With an unconfined dispatcher on Main, coroutines started on Main run at once on the calling
     * thread instead of waiting for a looper.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        // Undoes setMain, so later tests get the normal Main dispatcher back.
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    /**
     * Counts calls to the logout callback, which is the eighth lambda passed to ProfileScreen.
     */
    private var loggedOut = 0

    private fun show(vm: ProfileViewModel) = compose.setContent {
        // Only the eighth callback has an effect; the view model comes after it, and the last
        // argument is null.
        ProfileScreen({}, {}, {}, {}, {}, {}, {}, { loggedOut++ }, {}, vm, null)
    }

    @Test
    fun signingOutForgetsTheTokenAndReturnsToTheStart() {
        val apis = BackendApis(backend, backend.issueToken(role = "Customer", fullName = "Zeynep Ak"))
        show(ProfileViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens)))

        // The account name appearing means the profile has loaded, so the buttons below act on
        // real data.
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Zeynep Ak") > 0 }
        compose.onNodeWithText("Çıkış yap").performScrollTo().performClick()
        compose.waitUntil(10_000) { loggedOut == 1 }
        // Sign-out removes the stored token as well as leaving the screen.
        assertNull(apis.tokens.getToken())
    }

    @Test
    fun theAccountIsDeletedAfterThePasswordIsConfirmed() {
        val apis = BackendApis(backend, backend.issueToken(role = "Customer"))
        val repository = AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens)
        // Registers an account with a known password before the screen opens, so the delete dialog
        // has a password to check against.
        runBlocking { repository.registerCourier("Ali", "Veli", "+905551234567", "ali@example.com", "gizli123", "10000000146") }
        show(ProfileViewModel(repository))
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Ali Veli") > 0 }

        compose.onNodeWithText("Hesabımı sil").performScrollTo().performClick()
        // onNode needs exactly one match, so this relies on the dialog's password field being the
        // only editable field.
        compose.onNode(hasSetTextAction()).performTextInput("yanlis")
        compose.onNodeWithText("Sil").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Şifre hatalı") > 0 }
        // A wrong password keeps the user signed in: the logout callback has not run.
        assertEquals(0, loggedOut)

        // The dialog is opened again for the second attempt.
        compose.onNodeWithText("Hesabımı sil").performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("gizli123")
        compose.onNodeWithText("Sil").performClick()
        compose.waitUntil(10_000) { loggedOut == 1 }
        assertNull(apis.tokens.getToken())
    }

    @Test
    fun theExportHandsTheUsersDataToTheShareSheet() {
        val apis = BackendApis(backend, backend.issueToken(role = "Customer", fullName = "Deniz Kaya"))
        show(ProfileViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens)))
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Deniz Kaya") > 0 }

        compose.onNodeWithText("Verilerimi dışa aktar").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Verilerin hazırlandı") > 0 }
        var started: Intent? = null
        // nextStartedActivity returns and removes the next recorded activity start, or null, so
        // the loop polls until the share chooser has been launched.
        compose.waitUntil(10_000) { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        val chooser = started!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text contains the account's full name, which shows it is built from the
        // profile data.
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Deniz Kaya"))
    }

    /**
     * Returns a count instead of asserting, so it can sit inside waitUntil conditions without
     * throwing while nodes are still missing.
     */
    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
