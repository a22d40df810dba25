/*
 * Retrofit suspend endpoints post an emergency trigger body and fetch a list of emergency alerts,
 * each response coming back wrapped in ApiResult.
 */
package com.fentazo.sadecekurye.core.data.remote

import com.fentazo.sadecekurye.core.network.model.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EmergencyApiService {

    @POST("api/identity/emergency/trigger")
    suspend fun trigger(@Body body: TriggerEmergencyBody): ApiResult<EmergencyAlertDto>

    /**
     * The limit query parameter defaults to 20 when the caller omits it.
     */
    @GET("api/identity/emergency/my")
    suspend fun getMyAlerts(@Query("limit") limit: Int = 20): ApiResult<List<EmergencyAlertDto>>
}
