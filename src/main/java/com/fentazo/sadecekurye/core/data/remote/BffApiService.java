/*
 * Retrofit interface with one suspend call that fetches a courier's dashboard, putting the given
 * id into the URL path.
 */
package com.fentazo.sadecekurye.core.data.remote;

import com.fentazo.sadecekurye.core.network.model.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface BffApiService {
    @GET("api/mobile/courier/{courierId}/dashboard")
    Object getCourierDashboard(@Path("courierId") String str, Continuation<? super ApiResult<DashboardDto>> continuation);
}
