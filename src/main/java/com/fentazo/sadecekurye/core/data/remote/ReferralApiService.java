/*
 * Retrofit interface with one suspend call that reads referral statistics from the identity
 * profile endpoint, wrapped in ApiResult; the path takes no user id.
 */
package com.fentazo.sadecekurye.core.data.remote;

import com.fentazo.sadecekurye.core.data.remote.dto.ReferralStatsDto;
import com.fentazo.sadecekurye.core.network.model.ApiResult;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface ReferralApiService {
    @GET("api/identity/profile/referral")
    Object getMyStats(Continuation<? super ApiResult<ReferralStatsDto>> continuation);
}
