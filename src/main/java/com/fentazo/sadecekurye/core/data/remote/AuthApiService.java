/*
 * Retrofit interface for the identity service's auth and profile endpoints: password login, OTP
 * request and verification, courier registration, profile read, data export, account deletion and
 * a multipart courier application. Each method is a suspend function: it takes a trailing
 * Continuation, returns Object, and must be called from a coroutine. Every result is wrapped in
 * ApiResult with the matching DTO, or Unit when no body comes back.
 */
package com.fentazo.sadecekurye.core.data.remote;

import com.fentazo.sadecekurye.core.data.remote.dto.AuthResponseDto;
import com.fentazo.sadecekurye.core.data.remote.dto.CourierApplicationResponseDto;
import com.fentazo.sadecekurye.core.data.remote.dto.DeleteAccountRequestDto;
import com.fentazo.sadecekurye.core.data.remote.dto.LoginRequestDto;
import com.fentazo.sadecekurye.core.data.remote.dto.MyDataExportDto;
import com.fentazo.sadecekurye.core.data.remote.dto.RegisterCourierRequestDto;
import com.fentazo.sadecekurye.core.data.remote.dto.RequestOtpRequestDto;
import com.fentazo.sadecekurye.core.data.remote.dto.RequestOtpResponseDto;
import com.fentazo.sadecekurye.core.data.remote.dto.UserProfileDto;
import com.fentazo.sadecekurye.core.data.remote.dto.VerifyOtpRequestDto;
import com.fentazo.sadecekurye.core.network.model.ApiResult;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

public interface AuthApiService {
    @POST("api/identity/auth/login")
    Object login(@Body LoginRequestDto loginRequestDto, Continuation<? super ApiResult<AuthResponseDto>> continuation);

    @GET("api/identity/profile/me")
    Object getProfile(Continuation<? super ApiResult<UserProfileDto>> continuation);

    @GET("api/identity/profile/export")
    Object exportMyData(Continuation<? super ApiResult<MyDataExportDto>> continuation);

    @HTTP(method = "DELETE", path = "api/identity/profile/account", hasBody = true)
    Object deleteAccount(@Body DeleteAccountRequestDto deleteAccountRequestDto, Continuation<? super ApiResult<Unit>> continuation);

    @POST("api/identity/auth/otp/request")
    Object requestOtp(@Body RequestOtpRequestDto requestOtpRequestDto, Continuation<? super ApiResult<RequestOtpResponseDto>> continuation);

    /**
     * Returns the same AuthResponseDto type as login and registerCourier, so all three sign-in
     * paths can share one response handler.
     */
    @POST("api/identity/auth/otp/verify")
    Object verifyOtp(@Body VerifyOtpRequestDto verifyOtpRequestDto, Continuation<? super ApiResult<AuthResponseDto>> continuation);

    @POST("api/identity/auth/register/courier")
    Object registerCourier(@Body RegisterCourierRequestDto registerCourierRequestDto, Continuation<? super ApiResult<AuthResponseDto>> continuation);

    @POST("api/identity/auth/courier-application")
    @Multipart
    Object submitCourierApplication(@Part("FirstName") RequestBody firstName, @Part("LastName") RequestBody lastName, @Part("PhoneNumber") RequestBody phoneNumber, @Part("Email") RequestBody email, @Part("City") RequestBody city, @Part("District") RequestBody district, @Part("TCKN") RequestBody tckn, @Part("VehicleType") RequestBody vehicleType, @Part("LicenseClass") RequestBody licenseClass, @Part("LicenseYear") RequestBody licenseYear, @Part("AvailableDays") RequestBody availableDays, @Part("NfcVerified") RequestBody nfcVerified, @Part("KvkkAccepted") RequestBody kvkkAccepted, @Part MultipartBody.Part firstDocument, @Part MultipartBody.Part secondDocument, @Part MultipartBody.Part thirdDocument, Continuation<? super ApiResult<CourierApplicationResponseDto>> continuation);
}
