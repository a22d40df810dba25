/*
 * Renders RoleSelectionScreen with a callback that records each reported role and saves it in
 * RolePreferences. The test taps the customer card, then the courier card. It then advances the
 * test clock past the pause before the choice is reported. It expects exactly one Customer report,
 * and a stored Customer role that a new RolePreferences reads back.
 */
package app.di2

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoleSelectionScreenTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    @Test
    fun tappingTheCustomerCardStoresTheCustomerRoleOnce() {
        val context = RuntimeEnvironment.getApplication()
        val rolePreferences = RolePreferences(context)
        val chosen = mutableListOf<OnboardingRole>()
        compose.setContent {
            // Records each report and also persists it, so both the number of calls and the stored
            // value can be checked.
            RoleSelectionScreen(onAction = {}, onRoleSelected = { role ->
                chosen += role
                rolePreferences.setRole(role)
            })
        }
        // Nothing is stored before the first tap.
        assertNull(rolePreferences.roleFlow.value)

        compose.onNodeWithText("Paket göndereceğim", substring = true).performClick()
        // Once a role is chosen the other card ignores taps.
        compose.onNodeWithText("Kurye olarak çalışacağım", substring = true).performClick()
        // The choice is reported after the 240 ms pause.
        compose.mainClock.advanceTimeBy(400)
        compose.waitForIdle()

        // A single entry shows that the second tap was ignored and that the first was reported
        // only once.
        assertEquals(listOf(OnboardingRole.Customer), chosen)
        // A new RolePreferences reads the stored role back.
        assertEquals(OnboardingRole.Customer, RolePreferences(context).roleFlow.value)
    }
}
