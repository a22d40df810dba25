/*
 * Renders OnboardingScreen for the customer role. One test pages through the intro with "Devam" to
 * the third page and presses its final button. It checks that onBitti ran once and that the
 * Customer role is marked seen in the onboarding store, also after the cached store is dropped.
 * The other test checks that the first page's title is centred horizontally on the screen.
 */
package app.onboarding

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import app.di2.OnboardingRole
import app.profile.onboardingStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingScreenTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    @Test
    fun theCustomerIntroEndsOnItsLastPageAndIsMarkedSeen() {
        // Drops any store cached by an earlier test in the same JVM, so the seen set starts from
        // the preferences file.
        OnboardingPrefs.INSTANCE = null
        var finished = 0
        compose.setContent { OnboardingScreen(role = OnboardingRole.Customer, onBitti = { finished++ }) }

        compose.onNodeWithText("Kapıdan alır, doğrudan teslim ederiz.").assertExists()
        compose.onNodeWithText("Devam").performClick()
        // waitForIdle lets the page change finish before the "Devam" button is looked up again.
        compose.waitForIdle()
        compose.onNodeWithText("Devam").performClick()
        compose.waitForIdle()
        // The customer's third and last page ends with its own button.
        compose.onNodeWithText("Kuryenizi haritada canlı izleyin.").assertExists()
        compose.onNodeWithText("Hemen başlayalım").performClick()
        compose.waitForIdle()

        // The final button reports the end exactly once.
        assertEquals(1, finished)
        val seen = onboardingStore(RuntimeEnvironment.getApplication()).seenRolesFlow.value
        assertEquals(setOf(OnboardingRole.Customer), seen)
        // A new store reads the mark back from the preferences file.
        OnboardingPrefs.INSTANCE = null
        assertTrue(OnboardingRole.Customer in onboardingStore(RuntimeEnvironment.getApplication()).seenRolesFlow.value)
    }

    @Test
    fun aPageSitsInTheMiddleOfTheScreen() {
        OnboardingPrefs.INSTANCE = null
        compose.setContent { OnboardingScreen(role = OnboardingRole.Customer, onBitti = {}) }

        // Both bounds are in root coordinates, so their centres can be compared directly.
        val screen = compose.onRoot().fetchSemanticsNode().boundsInRoot
        val title = compose.onNodeWithText("Kapıdan alır, doğrudan teslim ederiz.").fetchSemanticsNode().boundsInRoot
        // The centres may differ by up to 2 pixels to allow for rounding in layout.
        assertEquals(screen.center.x, title.center.x, 2f)
    }
}
