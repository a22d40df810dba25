/*
 * Retrofit endpoint that fetches the leaderboard as ApiResult, filtered by period and limit query
 * parameters.
 */
package com.fentazo.sadecekurye.core.data.remote

import com.fentazo.sadecekurye.core.data.remote.dto.LeaderboardDto
import com.fentazo.sadecekurye.core.network.model.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface LeaderboardApiService {
    /**
     * Kotlin callers that leave out arguments send period "week" and limit 20.
     */
    @GET("api/identity/leaderboard")
    suspend fun get(
        @Query("period") period: String = "week",
        @Query("limit") limit: Int = 20
    ): ApiResult<LeaderboardDto>
}
