/*
 * Implements the authentication repository on top of a remote API service and a token store. Each
 * call builds a request DTO, awaits the service, and turns the returned envelope (success flag,
 * value, error, status code) into a Success or an ErrorResult. Calls that yield tokens save the
 * access and refresh tokens through tokenManager before returning them. Logout, and an account
 * deletion the server confirms, clear those tokens. Most methods catch exceptions into an
 * ErrorResult with a null code, while loginWithPhoneOtp and registerDealer throw instead.
 */
package app.repository

import app.mapper.DtoMappers
import app.mapper.toUserProfile
import provider.AuthException
import provider.AuthRepository
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import app.auth.TokenManager
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.core.data.remote.dto.DeleteAccountRequestDto
import com.fentazo.sadecekurye.core.data.remote.dto.LoginRequestDto
import com.fentazo.sadecekurye.core.data.remote.dto.MyDataExportDto
import com.fentazo.sadecekurye.core.data.remote.dto.RegisterCourierRequestDto
import com.fentazo.sadecekurye.core.data.remote.dto.RequestOtpRequestDto
import com.fentazo.sadecekurye.core.data.remote.dto.VerifyOtpRequestDto
import com.fentazo.sadecekurye.core.domain.model.AuthTokens
import com.fentazo.sadecekurye.core.domain.model.CourierApplicationRequest
import com.fentazo.sadecekurye.core.domain.model.CourierApplicationResult
import com.fentazo.sadecekurye.core.domain.model.UploadFile
import com.fentazo.sadecekurye.core.domain.model.UserProfile
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uses apiService for every network call and tokenManager as the only place in this class where
 * tokens are written or cleared.
 */
class AuthRepositoryImpl(
    private val apiService: AuthApiService,
    private val tokenManager: TokenManager
) : AuthRepository {

    /**
     * Used only by exportMyData, and only to encode; ignoreUnknownKeys affects decoding, so it
     * does not change the output.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Success requires both the success flag and a non-null value. A response marked successful
     * but carrying no value goes to the else branch, where the fallback message is used if error
     * is null.
     */
    override suspend fun login(username: String, password: String): Result<AuthTokens> {
        return try {
            val result = apiService.login(LoginRequestDto(username, password))
            if (result.success && result.value != null) {
                val tokens = result.value
                // Tokens are saved before Success is built, so a caller that sees Success can rely
                // on tokenManager already holding them.
                tokenManager.saveTokens(tokens.accessToken, tokens.refreshToken)
                Success(AuthTokens(tokens.accessToken, tokens.refreshToken, tokens.expiresAt))
            } else {
                // The server's statusCode is passed through as the error code. The exception path
                // below uses null, which lets callers tell a server refusal from a transport
                // failure.
                ErrorResult(result.error ?: "Giriş başarısız", result.statusCode)
            }
        } catch (e: Exception) {
            logWarn("AuthRepository", "Login failed", e)
            // localizedMessage can be null for some exceptions, so a fixed fallback message is
            // used in that case.
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası", null)
        }
    }

    override suspend fun registerCourier(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        password: String,
        tckn: String
    ): Result<AuthTokens> {
        return try {
            // The trim removes the joining space when one name part is empty: first name "A" with
            // an empty last name gives "A " and is sent as "A".
            val result = apiService.registerCourier(
                // Named, because the DTO's order (email, password, fullName, ...) differs from ours;
                // the form asks for no plate, so none is sent.
                RegisterCourierRequestDto(
                    email = email,
                    password = password,
                    fullName = "$firstName $lastName".trim(),
                    phoneNumber = phoneNumber,
                    tckn = tckn,
                    vehiclePlate = "",
                )
            )
            // Follows the same rule as login: tokens are stored only when the flag is true and a
            // value is present.
            if (result.success && result.value != null) {
                val tokens = result.value
                tokenManager.saveTokens(tokens.accessToken, tokens.refreshToken)
                Success(AuthTokens(tokens.accessToken, tokens.refreshToken, tokens.expiresAt))
            } else {
                ErrorResult(result.error ?: "Kayıt başarısız", result.statusCode)
            }
        } catch (e: Exception) {
            logWarn("AuthRepository", "RegisterCourier failed", e)
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası", null)
        }
    }

    /**
     * Returns the server's sent flag, so Success(false) is possible when the request went through
     * but the server reports nothing was sent. Callers must read the boolean, not just check for
     * Success.
     */
    override suspend fun requestOtp(phone: String): Result<Boolean> {
        return try {
            val result = apiService.requestOtp(RequestOtpRequestDto(phone))
            if (result.success && result.value != null) {
                Success(result.value.sent)
            } else {
                ErrorResult(result.error ?: "OTP gönderilemedi", result.statusCode)
            }
        } catch (e: Exception) {
            logWarn("AuthRepository", "RequestOtp failed", e)
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası", null)
        }
    }

    /**
     * On success, the tokens are saved here, which is also what loginWithPhoneOtp relies on.
     */
    override suspend fun verifyOtp(phone: String, code: String): Result<AuthTokens> {
        return try {
            val result = apiService.verifyOtp(VerifyOtpRequestDto(phone, code))
            if (result.success && result.value != null) {
                val tokens = result.value
                tokenManager.saveTokens(tokens.accessToken, tokens.refreshToken)
                Success(AuthTokens(tokens.accessToken, tokens.refreshToken, tokens.expiresAt))
            } else {
                ErrorResult(result.error ?: "OTP doğrulanamadı", result.statusCode)
            }
        } catch (e: Exception) {
            logWarn("AuthRepository", "VerifyOtp failed", e)
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası", null)
        }
    }

    /**
     * Only the locally stored tokens are cleared; no request is sent to the server.
     */
    override suspend fun logout() {
        tokenManager.clearTokens()
    }

    /**
     * Turns verifyOtp's Result into a throwing API: an ErrorResult's message and code are carried
     * into AuthException. The else branch covers any other Result subtype with a fixed message.
     */
    override suspend fun loginWithPhoneOtp(phone: String, code: String): AuthTokens =
        when (val result = verifyOtp(phone, code)) {
            is Success -> result.data
            is ErrorResult -> throw AuthException(result.message, result.code)
            else -> throw AuthException("OTP doğrulanamadı")
        }

    override suspend fun registerDealer(
        email: String,
        password: String,
        fullName: String,
        tckn: String,
        vkn: String,
        vehiclePlate: String,
        phone: String,
    ): AuthTokens {
        // Exceptions are logged and rethrown unchanged rather than wrapped, so a transport failure
        // reaches the caller as its original type. A server refusal becomes AuthException below.
        val result = try {
            apiService.registerCourier(
                RegisterCourierRequestDto(
                    email = email,
                    password = password,
                    fullName = fullName,
                    phoneNumber = phone,
                    tckn = tckn,
                    vehiclePlate = vehiclePlate,
                )
            )
        } catch (e: Exception) {
            logWarn("AuthRepository", "RegisterDealer failed", e)
            throw e
        }
        val tokens = result.value
        // Uses the same success-and-value condition as the Result-returning methods; tokens are
        // saved only after it passes.
        if (!result.success || tokens == null) throw AuthException(result.error ?: "Kayıt başarısız", result.statusCode)
        tokenManager.saveTokens(tokens.accessToken, tokens.refreshToken)
        return AuthTokens(tokens.accessToken, tokens.refreshToken, tokens.expiresAt)
    }

    override suspend fun getProfile(): Result<UserProfile> {
        return try {
            val result = apiService.getProfile()
            if (result.success && result.value != null) {
                // run puts DtoMappers in receiver scope so that the toUserProfile mapping can be
                // called on the DTO.
                Success(DtoMappers.run { result.value.toUserProfile() })
            } else {
                ErrorResult(result.error ?: "Profil yüklenemedi", result.statusCode)
            }
        } catch (e: Exception) {
            logWarn("AuthRepository", "GetProfile failed", e)
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası", null)
        }
    }

    override suspend fun deleteAccount(password: String): Result<Unit> {
        return try {
            val result = apiService.deleteAccount(DeleteAccountRequestDto(password))
            // Only the flag is checked because no payload is used. Tokens are cleared only on
            // confirmed deletion, so a failed attempt leaves the session in place.
            if (result.success) {
                tokenManager.clearTokens()
                Success(Unit)
            } else {
                ErrorResult(result.error ?: "Hesap silinemedi", result.statusCode)
            }
        } catch (e: Exception) {
            logWarn("AuthRepository", "DeleteAccount failed", e)
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası", null)
        }
    }

    override suspend fun exportMyData(): Result<String> {
        return try {
            val result = apiService.exportMyData()
            if (result.success && result.value != null) {
                // Serializes the decoded DTO back to a JSON string through its own serializer and
                // hands that text to the caller.
                Success(json.encodeToString(MyDataExportDto.serializer(), result.value))
            } else {
                ErrorResult(result.error ?: "Veriler indirilemedi", result.statusCode)
            }
        } catch (e: Exception) {
            logWarn("AuthRepository", "ExportMyData failed", e)
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası", null)
        }
    }

    private companion object {
        /**
         * UploadFile nesnesinden gerçek dosya içeriğini okuyarak MultipartBody.Part oluşturur.
         */
        fun createFilePart(name: String, uploadFile: UploadFile): MultipartBody.Part {
            // toMediaType throws IllegalArgumentException for a malformed contentType. Because
            // this runs inside submitCourierApplication's try block, that becomes an ErrorResult.
            val mediaType = uploadFile.contentType.toMediaType()
            val body = uploadFile.bytes.toRequestBody(mediaType)
            // name becomes the form field name, and fileName is sent as the part's filename.
            return MultipartBody.Part.createFormData(name, uploadFile.fileName, body)
        }
    }

    override suspend fun submitCourierApplication(
        request: CourierApplicationRequest,
        licenseFront: UploadFile?,
        licenseBack: UploadFile?,
        p1Document: UploadFile
    ): Result<CourierApplicationResult> {
        return try {
            // Every scalar field of the application is sent as its own text/plain part.
            val text = "text/plain".toMediaType()
            val firstName = request.firstName.toRequestBody(text)
            val lastName = request.lastName.toRequestBody(text)
            val phoneNumber = request.phoneNumber.toRequestBody(text)
            val email = request.email.toRequestBody(text)
            val city = request.city.toRequestBody(text)
            val district = request.district.toRequestBody(text)
            val tckn = request.tckn.toRequestBody(text)
            val vehicleType = request.vehicleType.toRequestBody(text)
            // Optional fields stay null when absent, so apiService receives a null part for each
            // of them. For example, a licenseYear of 2015 is sent as the text "2015".
            val licenseClass = request.licenseClass?.toRequestBody(text)
            val licenseYear = request.licenseYear?.toString()?.toRequestBody(text)
            val availableDays = request.availableDays?.toRequestBody(text)
            // Booleans are sent as the strings "true" or "false".
            val nfcVerified = request.nfcVerified.toString().toRequestBody(text)
            val kvkkAccepted = request.kvkkAccepted.toString().toRequestBody(text)

            // The license images are optional and are only turned into parts when present. The P1
            // document is required, so its part is always built.
            val licFrontPart = licenseFront?.let { createFilePart("LicenseFront", it) }
            val licBackPart = licenseBack?.let { createFilePart("LicenseBack", it) }
            val p1Part = createFilePart("P1Document", p1Document)

            // Arguments are passed by position, so their order must match the parameter order of
            // apiService.submitCourierApplication.
            val result = apiService.submitCourierApplication(
                firstName,
                lastName,
                phoneNumber,
                email,
                city,
                district,
                tckn,
                vehicleType,
                licenseClass,
                licenseYear,
                availableDays,
                nfcVerified,
                kvkkAccepted,
                licFrontPart,
                licBackPart,
                p1Part
            )
            // Only applicationId, status and message are copied into the domain result.
            if (result.success && result.value != null) {
                Success(
                    CourierApplicationResult(
                        applicationId = result.value.applicationId,
                        status = result.value.status,
                        message = result.value.message
                    )
                )
            } else {
                ErrorResult(result.error ?: "Başvuru gönderilemedi", result.statusCode)
            }
        } catch (e: Exception) {
            // Failures from building the parts or from the call itself are all returned as an
            // ErrorResult with a null code.
            logWarn("AuthRepository", "SubmitApplication failed", e)
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası", null)
        }
    }
}
