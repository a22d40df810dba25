/*
 * Retrofit interface for the wallet: a summary read and a withdrawal request, both suspend calls
 * that return ApiResult.
 */
package com.fentazo.sadecekurye.core.data.remote;

import com.fentazo.sadecekurye.core.data.remote.dto.WalletSummaryDto;
import com.fentazo.sadecekurye.core.data.remote.dto.WalletTransactionDto;
import com.fentazo.sadecekurye.core.data.remote.dto.WithdrawRequestDto;
import com.fentazo.sadecekurye.core.network.model.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface WalletApiService {
    @GET("api/identity/wallet/summary")
    Object getSummary(Continuation<? super ApiResult<WalletSummaryDto>> continuation);

    /**
     * Answers with a single WalletTransactionDto for the withdrawal, not a WalletSummaryDto.
     */
    @POST("api/identity/wallet/withdraw")
    Object withdraw(@Body WithdrawRequestDto withdrawRequestDto, Continuation<? super ApiResult<WalletTransactionDto>> continuation);
}
