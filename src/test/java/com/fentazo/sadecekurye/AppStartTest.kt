package com.fentazo.sadecekurye

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di2.OnboardingRole
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.FromStartTest

/**
 * The app's start as Android runs it: SadeceKuryeApp, then MainActivity, against the back-end
 * replacement. Run alone (README, "Start"), the first test prints the texts of the first screen,
 * or of the screen the link in the system property `sadecekurye.deeplink` opens.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : FromStartTest() {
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
        launch(link)
        println(if (link == null) "First screen of Sadece Kurye:" else "Screen for $link:")
        screenTexts().forEach { println("  $it") }
        if (link == null) compose.onNodeWithText("Nasıl devam etmek istersiniz?").assertExists()
    }

    @Test
    fun aCustomerSeesTheIntroductionThenTheShipmentStart() {
        launch()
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
        launch()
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
        launch("sadecekurye://takip/SK123")
        compose.onNodeWithText("Canlı takip").assertExists()
    }
}
