/*
 * One period's ranked entry list plus an optional standalone entry; either may be absent from the
 * input.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardDto(
    val period: String,
    val entries: List<LeaderboardEntryDto> = emptyList(),
    val myRank: LeaderboardEntryDto? = null,
)
