/*
 * Drives the emergency sheet with a real EmergencyViewModel over an EmergencyRepository that talks
 * to the back-end replacement. It checks that a long press sends an alert carrying the typed note,
 * while a short press sends nothing. For each test, Main is an unconfined test dispatcher, so
 * view-model coroutines start at once on the calling thread. Teardown restores Main, clears the
 * URL property and shuts the back end down, swallowing any failure from the shutdown.
 */
package emergency.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import app.di2.BackendUrl
import app.repository.EmergencyRepository
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.EmergencyApiService
import com.fentazo.sadecekurye.emergency.EmergencyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmergencySheetTest {

    private val compose = createComposeRule()
    private val backend = Backend()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    @Test
    fun holdingTheButtonSendsTheAlertWithItsNote() {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir"))
        val repository = EmergencyRepository(apis.create(EmergencyApiService::class.java))
        // Each part talks to the same back end, so the repository's reads below see what the view
        // model sent.
        val vm = EmergencyViewModel(RuntimeEnvironment.getApplication(), repository)
        compose.setContent { EmergencySheet(null, {}, vm) }

        compose.onNodeWithText("Sağlık Durumu / Açıklama (isteğe bağlı)").performTextInput("Düştüm")
        // A short press sends nothing.
        compose.onNodeWithText("Basılı tut: YARDIM ÇAĞIR").performTouchInput { down(center); advanceEventTime(300); up() }
        // waitForIdle lets any launched work settle before the back end is asked, so a zero count
        // means nothing was sent, not that the send is still under way.
        compose.waitForIdle()
        assertEquals(0, (runBlocking { repository.myAlerts() } as Success).data.size)

        // The button is held for 2000 ms against 300 ms before, and only this longer hold is
        // expected to send.
        compose.onNodeWithText("Basılı tut: YARDIM ÇAĞIR").performTouchInput { down(center); advanceEventTime(2_000); up() }
        // The test waits for the alarm to reach the view-model state before it looks for the
        // confirmation text.
        compose.waitUntil(10_000) { vm.uiState.value.alarm != null }
        // The sent alarm is open, so the sheet confirms it.
        compose.onNodeWithText("Yardım yolda").assertExists()

        val mine = (runBlocking { repository.myAlerts() } as Success).data
        assertEquals(1, mine.size)
        // The note typed before both presses is the one stored with the single alert.
        assertEquals("Düştüm", mine[0].description)
    }
}
