/*
 * Tests the leaderboard view model's period switching and its failure path against the in-process
 * back end, with main set to an unconfined test dispatcher. Boards arrive in uiStateFlow wrapped
 * in StateCollector. A Success carries the Leaderboard with the server's period string, and an
 * Error marks a failed load. The selected LeaderboardPeriod is held separately in the same state,
 * so it can be checked before, and regardless of, the load's outcome.
 */
package com.fentazo.sadecekurye.leaderboard

import android.app.Application
import app.di2.BackendUrl
import app.repository.LeaderboardRepository
import app.state.StateCollector
import com.fentazo.sadecekurye.core.data.remote.LeaderboardApiService
import com.fentazo.sadecekurye.core.domain.model.Leaderboard
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The leaderboard's view model against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderboardViewModelTest {

    private val backend = Backend()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    /**
     * Suspends for at most ten seconds until the UI is a Success, then returns its board. It takes
     * the first Success it sees, so after a switch it could return the old board. That is why the
     * month wait matches the period string instead.
     */
    private suspend fun LeaderboardViewModel.loaded(): Leaderboard =
        withTimeout(10_000) { uiStateFlow.first { it.ui is StateCollector.Success } }
            .let { (it.ui as StateCollector.Success).data }

    @Test
    fun opensOnTheWeekAndSwitchesToTheMonth() = runBlocking {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir"))
        val vm = LeaderboardViewModel(LeaderboardRepository(apis.create(LeaderboardApiService::class.java)))

        val week = vm.loaded()
        assertEquals(LeaderboardPeriod.Week, vm.uiStateFlow.value.period)
        assertEquals("week", week.period)
        // The signed-in courier is ranked and marked as "me".
        assertTrue(week.entries.any { it.isMe && it.fullName == "Kurye Bir" })

        vm.selectPeriod(LeaderboardPeriod.Month)
        // The selected period changes at once, before the month board has loaded.
        assertEquals(LeaderboardPeriod.Month, vm.uiStateFlow.value.period)
        val month = withTimeout(10_000) {
            vm.uiStateFlow.first { (it.ui as? StateCollector.Success)?.data?.period == "month" }
        }
        // month is the whole UI state here, so period is the selected enum, not the board's
        // string.
        assertEquals(LeaderboardPeriod.Month, month.period)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndTheSamePeriodCanBeRetried() = runBlocking {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier"))
        val vm = LeaderboardViewModel(LeaderboardRepository(apis.create(LeaderboardApiService::class.java)))
        vm.loaded()
        // The server is stopped only after the first load, so the switch is the request that
        // fails.
        runCatching { backend.shutdown() }
        vm.selectPeriod(LeaderboardPeriod.All)
        val failed = withTimeout(10_000) { vm.uiStateFlow.first { it.ui is StateCollector.Error } }
        // A failed load keeps the chosen period in state, so a retry asks for the same one.
        assertEquals(LeaderboardPeriod.All, failed.period)
    }
}
