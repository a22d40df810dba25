package app.repository

import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import com.fentazo.sadecekurye.core.data.remote.dto.SubmitDocumentsRequestDto
import domain.OnboardingRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import app.result.ErrorResult
import result.Result
import app.result.Success
import java.util.concurrent.CancellationException

class CourierOnboardingRepository(
  private val api: CourierComplianceApiService,
) : OnboardingRepository {
  private companion object {
    private val jsonParser: Json = Json { ignoreUnknownKeys = true }
  }

  private val jsonLazy by lazy { Json { ignoreUnknownKeys = true } }

  override suspend fun getOnboardingInfo(): Result =
    safeApiCall("Onboarding bilgisi alınamadı") {
      val response = api.getOnboardingInfo()
      val value = response.value
      // A success flag without a value is still reported as an error.
      if (response.success && value != null) {
        Success(value)
      } else {
        ErrorResult(response.error ?: "Onboarding bilgisi alınamadı", statusCode = response.statusCode)
      }
    }

  override suspend fun submitDocuments(
    nationalId: String,
    fullName: String,
    phone: String,
    licenseNumber: String,
    vehiclePlate: String,
  ): Result =
    safeApiCall("Belgeler kaydedilemedi") {
      val dto = SubmitDocumentsRequestDto(nationalId, fullName, phone, licenseNumber, vehiclePlate)
      val response = api.submitDocuments(dto)

      if (response.success) {
        Success(Unit)
      } else {
        ErrorResult(response.error ?: "Belgeler kaydedilemedi", statusCode = response.statusCode)
      }
    }

  // ── Safe API wrapper ──────────────────────────────────────────────────

  private suspend fun safeApiCall(
    defaultError: String,
    call: suspend () -> Result,
  ): Result = try {
    // The CancellationException clause must stay ahead of the general Exception clause, or
    // cancellation would be swallowed into an ErrorResult.
    call.invoke()
  } catch (CancellationException: CancellationException) {
    // Cancellation must propagate.
    throw CancellationException
  } catch (httpException: ra.p_2) {
    // Lift the first non-blank "detail", "message" or "title" of the JSON error body to the UI.
    val rawBody = runCatching { httpException.h?.c?.p() }.getOrNull()
    // A missing, blank or unreadable body yields null, which falls back to defaultError.
    val detailMsg = if (rawBody.isNullOrBlank()) null
    else {
      runCatching {
        // A body that is not a JSON object throws here, and runCatching turns that into null.
        val obj = jsonParser.decodeFromString<JsonElement>(rawBody).jsonObject
        // Keys are tried in this order. Absent, non-primitive, JSON-null and blank values are
        // skipped, so {"message":"","title":"X"} yields "X".
        sequenceOf("detail", "message", "title")
          .map { obj[it] }
          .mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
          .firstOrNull { it.isNotBlank() }
      }.getOrNull()
    }
    ErrorResult(detailMsg ?: defaultError, statusCode = httpException.g)
  } catch (exception: Exception) {
    ua.a_2.a.x()
    // Non-HTTP failures carry no status code.
    ErrorResult(exception.message ?: defaultError)
  }
}
