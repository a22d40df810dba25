/*
 * Checks that the settings screen stores its notifications switch and language choice. It does
 * this by toggling both on screen and then reading them back from a second SettingsViewModel over
 * the same application. The back button must call its callback exactly once.
 */
package settings.ui

import android.app.Application
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    @Test
    fun theLanguageAndTheNotificationsSwitchSurviveANewViewModel() {
        val app = RuntimeEnvironment.getApplication()
        val vm = SettingsViewModel(app)
        // Counts calls to the back callback.
        var backs = 0
        compose.setContent { settingsScreen({ backs++ }, vm) }

        compose.onNodeWithText("Türkçe").assertExists()
        // onNode fails unless exactly one node matches, so the switch is the screen's only
        // toggleable node, and this click turns it off, as the later false expects.
        compose.onNode(isToggleable()).performClick()
        // Tapping the current language and then English must leave English as the label shown.
        compose.onNodeWithText("Türkçe").performClick()
        compose.onNodeWithText("English").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("English").assertExists()
        compose.onNodeWithContentDescription("Geri").performClick()
        assertEquals(1, backs)

        // A new start reads what was chosen.
        val state = SettingsViewModel(app).appConfigFlow.value as SettingsState
        assertEquals(false, state.notificationsEnabled)
        assertEquals("en", state.language)
    }
}
