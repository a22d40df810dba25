package com.fentazo.sadecekurye

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.BackendUrl
import app.di2.OnboardingRole
import app.di2.RolePreferences
import app.onboarding.OnboardingPrefs
import app.profile.onboardingStore
import app.ui.DeepLinkParser
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/**
 * The app's start as Android runs it: SadeceKuryeApp, then MainActivity, against the back-end
 * replacement. Run alone (README, "Start"), the first test prints the texts of the first screen,
 * or of the screen the link in the system property `sadecekurye.deeplink` opens.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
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
        // The library's AndroidViewModelFactory keeps the process's first application, which
        // AppSessionViewModel would read its role from; each test starts a new one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        RolePreferences(app).setRole(null)
        app.getSharedPreferences("sadecekurye.onboarding", 0).edit().clear().commit()
        OnboardingPrefs.INSTANCE = null
        DeepLinkParser.deepLinkFlow.value = null
    }

    @After
    fun close() {
        scenario?.close()
    }

    private fun start(link: String? = null) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        if (link != null) intent.data = Uri.parse(link)
        scenario = ActivityScenario.launch(intent)
        compose.waitForIdle()
    }

    /** A returning user: the role stored and its introduction seen. */
    private fun returning(role: OnboardingRole) {
        val app = ApplicationProvider.getApplicationContext<SadeceKuryeApp>()
        RolePreferences(app).setRole(role)
        onboardingStore(app).markSeen(role)
    }

    /** The texts on screen, in the order the semantics tree holds them. */
    private fun screenTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot()).fetchSemanticsNodes(false).forEach(::walk)
        return texts
    }

    @Test
    fun aNewUserStartsAtTheRoleChoice() {
        val link = System.getProperty("sadecekurye.deeplink")
        start(link)
        println(if (link == null) "First screen of Sadece Kurye:" else "Screen for $link:")
        screenTexts().forEach { println("  $it") }
        if (link == null) compose.onNodeWithText("Nasıl devam etmek istersiniz?").assertExists()
    }

    @Test
    fun aCustomerSeesTheIntroductionThenTheShipmentStart() {
        start()
        compose.onNodeWithText("Paket göndereceğim", substring = true).performClick()
        compose.mainClock.advanceTimeBy(400)
        compose.waitForIdle()
        compose.onNodeWithText("Devam").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Devam").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Hemen başlayalım").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Paketiniz nereye gidecek?").assertExists()
    }

    @Test
    fun aCourierSeesTheIntroductionThenTheHome() {
        start()
        compose.onNodeWithText("Kurye olarak çalışacağım", substring = true).performClick()
        compose.mainClock.advanceTimeBy(400)
        compose.waitForIdle()
        compose.onNodeWithText("Kendi saatinde çalış.").assertExists()
        repeat(3) {
            compose.onNodeWithText("Devam").performClick()
            compose.waitForIdle()
        }
        compose.onNodeWithText("Devam et").performClick()
        compose.waitForIdle()
        // A courier who is not signed in reaches the home, where signing in starts.
        compose.onNodeWithText("Kargo takibi").assertExists()
        compose.onNodeWithText("Giriş yap").assertExists()
    }

    @Test
    fun aTrackingLinkOpensTheShipmentsTracking() {
        returning(OnboardingRole.Customer)
        start("sadecekurye://takip/SK123")
        compose.onNodeWithText("Canlı takip").assertExists()
    }
}
