/*
 * Drives WalletScreen through Compose UI test APIs against a local Backend, using a
 * WalletViewModel built on a real WalletRepository. The test waits for the starting balance, opens
 * the withdrawal sheet, fills its three text fields and checks the sheet's button is off while the
 * IBAN is short. It then sends the withdrawal and checks both the new balance on screen and the
 * balance that the backend reports.
 */
package app.wallet.ui

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasClickAction
import app.di2.BackendUrl
import app.repository.WalletRepository
import app.ui.WearDataPublisher
import com.fentazo.sadecekurye.core.data.remote.WalletApiService
import com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.courierWithEarnings

/** The wallet screen as the `wallet` route shows it, driven by taps and typed text. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletScreenTest {

    /**
     * The compose rule is registered through the RuleChain below, not on its own.
     */
    private val compose = createComposeRule()
    private val backend = Backend()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        // Shutdown is wrapped so the teardown still completes if it throws.
        runCatching { backend.shutdown() }
    }

    @Test
    fun aWithdrawalTypedInTheSheetLowersTheBalance() {
        // The backend is seeded for a courier with earnings; the first wait below expects a 400,00
        // ₺ balance.
        val apis = courierWithEarnings(backend)
        val vm = WalletViewModel(
            WalletRepository(apis.create(WalletApiService::class.java)),
            WearDataPublisher(RuntimeEnvironment.getApplication()),
        )
        compose.setContent { WalletScreen(onBack = {}, onAction = {}, model = vm) }
        // The wait allows up to 10 seconds for the balance to arrive from the backend.
        compose.waitUntilAtLeastOneExists(hasText("400,00 ₺"), 10_000)

        compose.onNodeWithText("IBAN'a Çek").performClick()
        compose.waitForIdle()
        // The fields are taken in semantics-tree order: amount, IBAN, then account holder.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("150")
        fields[1].performTextInput("TR33 0006 1005")
        fields[2].performTextInput("Kurye Bir")
        // The IBAN is too short: the sheet's button stays off.
        val sheetButton = { compose.onAllNodes(hasText("IBAN'a Çek") and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] } }
        sheetButton().assertIsNotEnabled()
        // Appending the rest gives a 26-character IBAN once spaces are ignored (TR, two check
        // digits, 22 digits).
        fields[1].performTextInput(" 1978 6457 8413 26")
        sheetButton().performClick()

        // 400 minus the 150 withdrawn is 250.
        compose.waitUntilAtLeastOneExists(hasText("250,00 ₺"), 10_000)
        // Exactly one transaction line for the withdrawal should appear.
        compose.onAllNodesWithText("-150,00 ₺").fetchSemanticsNodes().let { assertEquals(1, it.size) }
        // The backend's summary is read directly, so the balance is checked outside the UI as
        // well.
        assertEquals(250.0, runBlocking { apis.create(WalletApiService::class.java).getSummary().value!!.balance }, 0.0)
    }
}
