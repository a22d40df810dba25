package provider

import app.result.Result
import com.fentazo.sadecekurye.core.domain.model.AuthTokens
import com.fentazo.sadecekurye.core.domain.model.CourierApplicationRequest
import com.fentazo.sadecekurye.core.domain.model.CourierApplicationResult
import com.fentazo.sadecekurye.core.domain.model.UploadFile
import com.fentazo.sadecekurye.core.domain.model.UserProfile

/** Sign-in, sign-up, OTP and the signed-in user's account (app.repository.AuthRepositoryImpl). */
interface AuthRepository {
    suspend fun login(username: String, password: String): Result<AuthTokens>

    suspend fun registerCourier(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        password: String,
        tckn: String,
    ): Result<AuthTokens>

    /** Success(true) when the code was sent. */
    suspend fun requestOtp(phone: String): Result<Boolean>

    suspend fun verifyOtp(phone: String, code: String): Result<AuthTokens>

    /** Signs in with the one-time code sent to [phone]; throws [AuthException] when refused. */
    suspend fun loginWithPhoneOtp(phone: String, code: String): AuthTokens

    /**
     * Opens an account from the register form (name, T.C. no, plate, phone); throws
     * [AuthException] when refused. The VKN is checked on the form only: the sign-up body has
     * no field for it.
     */
    suspend fun registerDealer(
        email: String,
        password: String,
        fullName: String,
        tckn: String,
        vkn: String,
        vehiclePlate: String,
        phone: String,
    ): AuthTokens

    suspend fun getProfile(): Result<UserProfile>

    suspend fun deleteAccount(password: String): Result<Unit>

    /** Signs out on this device: the stored tokens are forgotten. */
    suspend fun logout()

    /** The user's data as a JSON text. */
    suspend fun exportMyData(): Result<String>

    suspend fun submitCourierApplication(
        request: CourierApplicationRequest,
        licenseFront: UploadFile?,
        licenseBack: UploadFile?,
        p1Document: UploadFile,
    ): Result<CourierApplicationResult>
}
