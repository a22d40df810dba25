/*
 * Renders the leaderboard screen over a real view model and the in-process back end. It waits for
 * the signed-in courier to appear, taps the month tab and checks that the monthly board arrives
 * with that courier shown twice. No main dispatcher is swapped here. The compose rule drives the
 * UI, and the wait loop idles Robolectric's main looper so work posted to the main thread runs.
 */
package com.fentazo.sadecekurye.leaderboard

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di2.BackendUrl
import app.compose.content.leaderboardScreen
import app.repository.LeaderboardRepository
import app.state.StateCollector
import com.fentazo.sadecekurye.core.data.remote.LeaderboardApiService
import com.fentazo.sadecekurye.core.domain.model.Leaderboard
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod
import org.robolectric.shadows.ShadowLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The leaderboard screen against the back-end replacement: its tabs switch the period. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderboardScreenTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val backend = Backend()

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    @Test
    fun theMonthTabLoadsTheMonthlyBoardWithTheCourierMarked() {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir"))
        val vm = LeaderboardViewModel(LeaderboardRepository(apis.create(LeaderboardApiService::class.java)))
        compose.setContent { leaderboardScreen({}, vm) }
        // The courier's name being drawn shows that the first board has loaded and rendered.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kurye Bir")).fetchSemanticsNodes().isNotEmpty() }
        // The courier's own rows are tagged.
        assertTrue(compose.onAllNodes(hasText("SEN")).fetchSemanticsNodes().isNotEmpty())

        compose.onNodeWithText("Ay").performClick()
        compose.waitUntil(10_000) {
            // Idling the main looper on every poll lets main-thread work queued by the tab click
            // run while the test waits.
            ShadowLooper.idleMainLooper()
            ((vm.uiStateFlow.value.ui as? StateCollector.Success<Leaderboard>)?.data?.period) == "month"
        }
        // The selected period in state is checked apart from the period string the back end
        // returned.
        assertEquals(LeaderboardPeriod.Month, vm.uiStateFlow.value.period)
        // The courier's own row above the list and again in it.
        assertEquals(2, compose.onAllNodes(hasText("Kurye Bir")).fetchSemanticsNodes().size)
    }
}
