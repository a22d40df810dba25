/*
 * Runs NfcScanSheet against StandInIdCard through a card factory lambda, covering a verified card,
 * a card lacking the application and then retried, and a null factory. A final test calls
 * ApduTransceiver.selectApplet directly on a removed card. Because the card read finishes off the
 * main thread, waitForText polls the semantics tree while draining the main looper.
 */
package auth.nfc

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.nfc.StandInIdCard

/** The identity card check over NFC, against a stand-in card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NfcScanSheetTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    /** The read runs off the main thread and reports back through the main looper. */
    private fun waitForText(text: String) {
        // The deadline allows up to 20 seconds before the wait fails with the missing text.
        val deadline = System.currentTimeMillis() + 20_000
        while (compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isEmpty()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("no \"$text\"")
            // Results posted from the background read reach the UI only when the main looper is
            // drained.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the background read time to progress between polls.
            Thread.sleep(20)
        }
    }

    @Test
    fun anIdentityCardIsVerified() {
        val card = StandInIdCard()
        var verified = 0
        // The factory returns the same card each time, so its received commands can be inspected
        // afterwards.
        compose.setContent { NfcScanSheet(onDismiss = {}, onVerified = { verified++ }, card = { card }) }

        waitForText("Kimlik kartın doğrulandı.")
        compose.onNodeWithText("Tamam").performClick()
        assertEquals(1, verified)
        // One SELECT of the travel-document application went to the card.
        assertEquals(ApduTransceiver.SELECT_APPLET.toList(), card.received.single().toList())
    }

    @Test
    fun aCardWithoutTheApplicationIsRefusedAndCanBeTriedAgain() {
        // The factory counts its calls: the first card has no applet and the second one does, so
        // only the retry succeeds.
        var cards = 0
        var verified = 0
        compose.setContent {
            NfcScanSheet(onDismiss = {}, onVerified = { verified++ }, card = { cards++; StandInIdCard(hasApplet = cards > 1) })
        }

        waitForText("Kimlik kartı tanınmadı.")
        compose.onNodeWithText("Tekrar dene").performClick()
        waitForText("Kimlik kartın doğrulandı.")
        assertEquals(2, cards)
        // onVerified does not fire because "Tamam" is never tapped; in the first test it counts
        // one only after the tap.
        assertEquals(0, verified)
    }

    @Test
    fun withoutAnNfcReaderTheSheetSaysSoAndCloses() {
        var dismissed = 0
        // A null card factory makes the sheet show its no-NFC message.
        compose.setContent { NfcScanSheet(onDismiss = { dismissed++ }, onVerified = {}, card = null) }

        waitForText("NFC kapalı ya da bu telefonda yok. Kimlik kartını okutmak için NFC'yi aç.")
        compose.onNodeWithText("Vazgeç").performClick()
        assertEquals(1, dismissed)
    }

    @Test
    fun aCardTakenAwayMidReadAsksToHoldItStill() {
        // No UI is composed here: selectApplet on a card with removed = true returns the Error
        // state itself.
        assertEquals(
            NfcScanState.Error("Kart okunamadı. Kartı telefonun arkasında sabit tut ve tekrar dene."),
            ApduTransceiver().selectApplet(StandInIdCard(removed = true)),
        )
    }
}
