package app.onboarding

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di2.OnboardingRole
import app.profile.onboardingStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingScreenTest {

    private val compose = createComposeRule()

    /** The compose rule starts a ComponentActivity, which the app's manifest does not list. */
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            val host = ComponentName(app, ComponentActivity::class.java)
            val packageManager = shadowOf(app.packageManager)
            packageManager.addActivityIfNotPresent(host)
            packageManager.addIntentFilterForActivity(
                host,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun theCustomerIntroEndsOnItsLastPageAndIsMarkedSeen() {
        OnboardingPrefs.INSTANCE = null
        var finished = 0
        compose.setContent { OnboardingScreen(role = OnboardingRole.Customer, onBitti = { finished++ }) }

        compose.onNodeWithText("Kapıdan alır, doğrudan teslim ederiz.").assertExists()
        compose.onNodeWithText("Devam").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Devam").performClick()
        compose.waitForIdle()
        // The customer's third and last page ends with its own button.
        compose.onNodeWithText("Kuryenizi haritada canlı izleyin.").assertExists()
        compose.onNodeWithText("Hemen başlayalım").performClick()
        compose.waitForIdle()

        assertEquals(1, finished)
        val seen = onboardingStore(RuntimeEnvironment.getApplication()).seenRolesFlow.value
        assertEquals(setOf(OnboardingRole.Customer), seen)
        // A new store reads the mark back from the preferences file.
        OnboardingPrefs.INSTANCE = null
        assertTrue(OnboardingRole.Customer in onboardingStore(RuntimeEnvironment.getApplication()).seenRolesFlow.value)
    }
}
