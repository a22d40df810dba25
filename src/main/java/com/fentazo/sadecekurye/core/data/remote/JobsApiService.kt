/*
 * Retrofit interface for job listings: a paged list, a single listing by id, and an application to
 * a listing, each result wrapped in ApiResult.
 */
package com.fentazo.sadecekurye.core.data.remote

import com.fentazo.sadecekurye.core.data.remote.dto.JobDtos
import com.fentazo.sadecekurye.core.network.model.ApiResult

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body

interface JobsApiService {
    /**
     * Retrofit leaves a null category or location out of the query; paging starts at page 1 with
     * 10 items.
     */
    @GET("api/social/jobs")
    suspend fun getJobs(
        @Query("category") category: String? = null,
        @Query("location") location: String? = null,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResult<JobDtos.JobListResult>

    @GET("api/social/jobs/{id}")
    suspend fun getJobDetail(
        @Path("id") id: String
    ): ApiResult<JobDtos.JobListingDto>

    @POST("api/social/jobs/{id}/apply")
    suspend fun applyToJob(
        @Path("id") id: String,
        @Body body: JobDtos.ApplyToJobBody
    ): ApiResult<JobDtos.JobApplicationDto>
}
