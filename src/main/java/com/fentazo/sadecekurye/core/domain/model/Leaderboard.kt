/*
 * Entries for one period plus an optional myRank entry.
 */
package com.fentazo.sadecekurye.core.domain.model

data class Leaderboard(
    val period: String,
    val entries: List<LeaderboardEntry>,
    val myRank: LeaderboardEntry?
)
