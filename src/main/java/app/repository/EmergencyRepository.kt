package app.repository

import logging.Logger as PoolHolder
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.EmergencyAlertDto
import com.fentazo.sadecekurye.core.data.remote.EmergencyApiService
import com.fentazo.sadecekurye.core.data.remote.TriggerEmergencyBody
import com.fentazo.sadecekurye.core.domain.model.EmergencyAlert

/**
 * Acil yardım yönetimi reposu.
 */
class EmergencyRepository(private val api: EmergencyApiService) {

    /**
     * Kurye acil yardım bildirir.
     *
     * @param lat Enlem
     * @param lng Boylam
     * @param description Açıklama
     */
    suspend fun triggerEmergency(
        lat: Double?,
        lng: Double?,
        type: String,
        description: String?
    ): Result<EmergencyAlert> = try {
        // Coordinates are nullable and sent as given, so an alert can be sent without a location.
        val response = api.trigger(
            TriggerEmergencyBody(lat, lng, type, description)
        )
        if (response.success && response.value != null)
            Success(response.value.toEmergencyAlert())
        else
            ErrorResult(response.error ?: "Acil yardım gönderilemedi", response.statusCode)
    } catch (e: Exception) {
        // As in SocialRepository, a thrown Exception becomes ErrorResult with no status code.
        PoolHolder.log()
        ErrorResult(e.localizedMessage ?: "Bağlantı hatası")
    }

    /**
     * Declared inside the class, this extension is only callable within EmergencyRepository's
     * scope. Fields are copied one to one by name.
     */
    fun EmergencyAlertDto.toEmergencyAlert(): EmergencyAlert = EmergencyAlert(
        id              = id,
        courierId       = courierId,
        courierFullName = courierFullName,
        courierPhone    = courierPhone,
        status          = status,
        latitude        = latitude,
        longitude       = longitude,
        description     = description,
        activeOrderId   = activeOrderId,
        createdAt       = createdAt,
        acknowledgedAt  = acknowledgedAt,
        resolvedAt      = resolvedAt,
        handledBy       = handledBy,
        resolutionNotes = resolutionNotes
    )
}
