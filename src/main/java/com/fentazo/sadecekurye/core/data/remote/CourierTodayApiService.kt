/*
 * Declares three GET calls whose suspend functions return the decoded bodies directly, so Retrofit
 * throws on a non-success response; deliveries default to page 1 with up to 100 per page.
 */
package com.fentazo.sadecekurye.core.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface CourierTodayApiService {

    // Bugünkü kurye istatistikleri
    @GET("api/identity/couriers/me/today")
    suspend fun getTodayStats(): CourierTodayStatsDto

    // Kuryenin teslimatları
    @GET("api/orders/my-deliveries")
    suspend fun getMyDeliveries(
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 100
    ): List<CourierDeliveryDto>

    // Bugünün toplam mesafesi
    @GET("api/tracking/me/distance-today")
    suspend fun getDistanceToday(): CourierDistanceTodayDto
}
