/*
 * Pairs the chosen leaderboard period with the load state of that period's leaderboard.
 */
package app.compose.content

import app.state.StateCollector
import com.fentazo.sadecekurye.core.domain.model.Leaderboard
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod

data class LeaderboardScreenState(
    val period: LeaderboardPeriod,
    val ui: StateCollector<Leaderboard>,
)
