/*
 * Retrofit interface with one suspend call that fetches the surge-zone list from the orders
 * service, wrapped in one ApiResult for the whole list.
 */
package com.fentazo.sadecekurye.core.data.remote;

import com.fentazo.sadecekurye.core.data.remote.dto.SurgeZoneDto;
import com.fentazo.sadecekurye.core.network.model.ApiResult;

import java.util.List;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface SurgeZoneApiService {
    @GET("api/orders/surge-zones")
    Object listActive(Continuation<? super ApiResult<List<SurgeZoneDto>>> continuation);
}
