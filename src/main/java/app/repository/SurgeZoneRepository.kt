/*
 * Fetches the currently active surge zones from the API and converts each DTO to a SurgeZone
 * domain model. The list is wrapped in Success, and any failure in ErrorResult.
 */
package app.repository

import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.SurgeZoneApiService
import com.fentazo.sadecekurye.core.data.remote.dto.SurgeZoneDto
import com.fentazo.sadecekurye.core.domain.model.SurgeZone
import retrofit2.HttpException
import java.io.IOException

class SurgeZoneRepository(
    private val surgeZoneApi: SurgeZoneApiService
) {

    suspend fun fetchActiveZones(): Result<List<SurgeZone>> {
        return try {
            val result = surgeZoneApi.listActive()
            // A failed flag or a missing value short-circuits with the server's error and status
            // code; an empty list still counts as success.
            if (!result.success || result.value == null) {
                return ErrorResult(result.error ?: "Surge zones yüklenemedi", result.statusCode)
            }
            // Each zone keeps its latitude and longitude bounds and multiplier exactly as
            // received; no range checks are applied.
            val zones = result.value.map { dto: SurgeZoneDto ->
                SurgeZone(
                    id = dto.id,
                    name = dto.name,
                    multiplier = dto.multiplier,
                    minLat = dto.minLat,
                    maxLat = dto.maxLat,
                    minLon = dto.minLon,
                    maxLon = dto.maxLon,
                    startsAt = dto.startsAt,
                    endsAt = dto.endsAt,
                    isActive = dto.isActive
                )
            }
            Success(zones)
        } catch (ex: HttpException) {
            ErrorResult(ex.message ?: "HTTP hatası", ex.code())
        } catch (ex: IOException) {
            ErrorResult(ex.message ?: "Ağ hatası", null)
        } catch (ex: Exception) {
            ErrorResult(ex.message ?: "Beklenmeyen hata", null)
        }
    }
}
