package com.fentazo.sadecekurye

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import app.di2.BackendUrl
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/**
 * The app's start as Android runs it: SadeceKuryeApp, then MainActivity, against the back-end
 * replacement. Run alone (README, "Start"), it prints the texts of the first screen.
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
    val compose = createAndroidComposeRule<MainActivity>()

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
        compose.waitForIdle()
        println("First screen of Sadece Kurye:")
        screenTexts().forEach { println("  $it") }
        compose.onNodeWithText("Nasıl devam etmek istersiniz?").assertExists()
    }
}
