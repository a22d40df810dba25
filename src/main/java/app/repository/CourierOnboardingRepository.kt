/*
 * Implements the onboarding repository over the compliance API. Each public call runs its request
 * inside safeApiCall, which turns the response envelope into Success or ErrorResult and converts
 * thrown exceptions into ErrorResult, while cancellation is rethrown. saveDocuments and
 * getDocumentStatus only delegate to submitDocuments and getOnboardingInfo. The companion's
 * lenient JSON parser is shared by every instance and is used only to read HTTP error bodies.
 */
package app.repository

import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import com.fentazo.sadecekurye.core.data.remote.dto.SubmitDocumentsRequestDto
import provider.ApplicationRepository as OnboardingRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import app.mapper.toCourierOnboarding
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class CourierOnboardingRepository(
  internal val api: CourierComplianceApiService,
) : OnboardingRepository {
  private companion object {
    private val jsonParser: Json = Json { ignoreUnknownKeys = true }
  }

  private val jsonLazy by lazy { Json { ignoreUnknownKeys = true } }

  override suspend fun getOnboardingInfo(): Result<CourierOnboarding> =
    safeApiCall("Onboarding bilgisi alınamadı") {
      val response = api.getOnboarding()
      val value = response.value
      if (response.success && value != null) {
        Success(value.toCourierOnboarding())
      } else {
        ErrorResult(response.error ?: "Onboarding bilgisi alınamadı", statusCode = response.statusCode)
      }
    }

  override suspend fun submitDocuments(
    nationalIdFrontUrl: String?,
    nationalIdBackUrl: String?,
    driverLicenseUrl: String?,
    insuranceUrl: String?,
    psychometricCertificateUrl: String?,
  ): Result<Unit> =
    safeApiCall("Belgeler kaydedilemedi") {
      val dto = SubmitDocumentsRequestDto(nationalIdFrontUrl, nationalIdBackUrl, driverLicenseUrl, insuranceUrl, psychometricCertificateUrl)
      val response = api.submitDocuments(dto)

      // Only the success flag is checked and the value is never read, so a successful response
      // with no body still yields Success(Unit).
      if (response.success) {
        Success(Unit)
      } else {
        ErrorResult(response.error ?: "Belgeler kaydedilemedi", statusCode = response.statusCode)
      }
    }

  /** The same as submitDocuments, under the name the compliance screen uses. */
  suspend fun saveDocuments(
    nationalIdFrontUrl: String?,
    nationalIdBackUrl: String?,
    driverLicenseUrl: String?,
    insuranceUrl: String?,
    psychometricCertificateUrl: String?,
  ): Result<Unit> =
    submitDocuments(nationalIdFrontUrl, nationalIdBackUrl, driverLicenseUrl, insuranceUrl, psychometricCertificateUrl)

  /** The onboarding record, read for its document expiry fields. */
  override suspend fun getDocumentStatus(): Result<CourierOnboarding> = getOnboardingInfo()

  // ── Safe API wrapper ──────────────────────────────────────────────────

  override suspend fun getAvailabilityStatus(): Result<Boolean> =
    safeApiCall("Müsaitlik durumu alınamadı") {
      val response = api.getAvailability()
      if (response.success && response.value != null) Success(response.value.isOnline)
      else ErrorResult(response.error ?: "Müsaitlik durumu alınamadı", response.statusCode)
    }

  /**
   * The call block must itself return a Result; this wrapper maps only thrown exceptions, not
   * unsuccessful envelopes.
   */
  override suspend fun <T> safeApiCall(
    defaultError: String,
    call: suspend () -> Result<T>,
  ): Result<T> = try {
    // Any exception thrown while the block runs, including one from a mapper such as
    // toCourierOnboarding, is handled by the catches below.
    call.invoke()
  } catch (CancellationException: CancellationException) {
    // Cancellation must propagate.
    throw CancellationException
  } catch (httpException: HttpException) {
    // Lift the first non-blank "detail", "message" or "title" of the JSON error body to the UI.
    val rawBody = runCatching { httpException.response()?.errorBody()?.string() }.getOrNull()
    val detailMsg = if (rawBody.isNullOrBlank()) null
    else {
      runCatching {
        val obj = jsonParser.decodeFromString<JsonElement>(rawBody).jsonObject
        // For a body like {"detail":"","message":"Belge eksik"}, the blank detail is skipped and
        // "Belge eksik" is returned. Invalid JSON, a non-object body, or fields that are null or
        // not primitives leave detailMsg null, so defaultError is used instead.
        sequenceOf("detail", "message", "title")
          .map { obj[it] }
          .mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
          .firstOrNull { it.isNotBlank() }
      }.getOrNull()
    }
    // The HTTP status code is kept even when the body supplied no message.
    ErrorResult(detailMsg ?: defaultError, statusCode = httpException.code())
  } catch (exception: Exception) {
    // Other exceptions, such as network failures, are logged and surfaced with their own message
    // when they have one, and carry no status code.
    logWarn("CourierOnboarding", defaultError, exception)
    ErrorResult(exception.message ?: defaultError)
  }
}
