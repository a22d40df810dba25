/*
 * Retrofit interface that posts one location report. Its suspend result is bare Unit, with no
 * ApiResult wrapper.
 */
package com.fentazo.sadecekurye.core.data.remote;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface KonumApiService {
    @POST("api/tracking/location")
    Object konumBildir(@Body KonumBildirimiDto konumBildirimiDto, Continuation<? super Unit> continuation);
}
