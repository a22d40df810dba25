package settings.ui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel
import org.junit.Assert.assertEquals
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
class SettingsScreenTest {

    private val compose = createComposeRule()

    /** The compose rule starts a ComponentActivity, which the app's manifest does not list. */
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            val host = ComponentName(app, ComponentActivity::class.java)
            shadowOf(app.packageManager).addActivityIfNotPresent(host)
            shadowOf(app.packageManager).addIntentFilterForActivity(
                host,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun theLanguageAndTheNotificationsSwitchSurviveANewViewModel() {
        val app = RuntimeEnvironment.getApplication()
        val vm = SettingsViewModel(app)
        var backs = 0
        compose.setContent { settingsScreen({ backs++ }, vm) }

        compose.onNodeWithText("Türkçe").assertExists()
        compose.onNode(isToggleable()).performClick()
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
