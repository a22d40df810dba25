/*
 * Retrofit interface for the courier's own compliance data under api/identity/couriers/me:
 * onboarding status, reading and updating availability, and document upload and submission. Every
 * method is a suspend call whose result comes back wrapped in ApiResult.
 */
package com.fentazo.sadecekurye.core.data.remote;

import com.fentazo.sadecekurye.core.data.remote.dto.CourierAvailabilityDto;
import com.fentazo.sadecekurye.core.data.remote.dto.CourierOnboardingDto;
import com.fentazo.sadecekurye.core.data.remote.dto.SetAvailabilityRequestDto;
import com.fentazo.sadecekurye.core.data.remote.dto.SubmitDocumentsRequestDto;
import com.fentazo.sadecekurye.core.data.remote.dto.UploadDocumentUrlRequestDto;
import com.fentazo.sadecekurye.core.data.remote.dto.UploadDocumentUrlResponseDto;
import com.fentazo.sadecekurye.core.network.model.ApiResult;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import kotlin.coroutines.Continuation;

public interface CourierComplianceApiService {
    @GET("api/identity/couriers/me/onboarding")
    Object getOnboarding(Continuation<? super ApiResult<CourierOnboardingDto>> continuation);

    @GET("api/identity/couriers/me/availability")
    Object getAvailability(Continuation<? super ApiResult<CourierAvailabilityDto>> continuation);

    /**
     * Returns the same CourierAvailabilityDto type as getAvailability, so the updated availability
     * comes back in the response.
     */
    @PUT("api/identity/couriers/me/availability")
    Object setAvailability(@Body SetAvailabilityRequestDto setAvailabilityRequestDto, Continuation<? super ApiResult<CourierAvailabilityDto>> continuation);

    /**
     * This call only asks for an upload URL and returns it in the response DTO; no file bytes pass
     * through this interface.
     */
    @POST("api/identity/couriers/me/documents/upload-url")
    Object requestUploadUrl(@Body UploadDocumentUrlRequestDto uploadDocumentUrlRequestDto, Continuation<? super ApiResult<UploadDocumentUrlResponseDto>> continuation);

    /**
     * The response carries no body, only ApiResult<Unit>.
     */
    @POST("api/identity/couriers/me/documents")
    Object submitDocuments(@Body SubmitDocumentsRequestDto submitDocumentsRequestDto, Continuation<? super ApiResult<Unit>> continuation);
}
