/*
 * Loads the courier's referral stats from the API and copies each DTO field, including every
 * invitee, into the domain ReferralStats. Envelope failures and thrown exceptions both become
 * ErrorResult, with separate Turkish fallbacks for HTTP, network and other errors.
 */
package app.repository

import com.fentazo.sadecekurye.core.data.remote.ReferralApiService
import com.fentazo.sadecekurye.core.domain.model.ReferralInvitee
import com.fentazo.sadecekurye.core.domain.model.ReferralStats
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import java.io.IOException
import retrofit2.HttpException

/** Courier referral data layer. */
class ReferralRepository(
  private val api: ReferralApiService,
) {
  suspend fun loadStats(): Result<ReferralStats> {
    return try {
      val response = api.getMyStats()
      val dto = response.value
      // Returning early from inside the try lets the mapping below read dto without null checks.
      if (!response.success || dto == null) {
        return ErrorResult(response.error ?: "Davet bilgileri yüklenemedi", statusCode = response.statusCode)
      }

      Success(
        ReferralStats(
          myCode = dto.myCode,
          totalInvited = dto.totalInvited,
          unlockedCount = dto.unlockedCount,
          pendingCount = dto.pendingCount,
          totalBonusEarnedTry = dto.totalBonusEarnedTry,
          nextUnlockBonusTry = dto.nextUnlockBonusTry,
          unlockThreshold = dto.unlockThreshold,
          shareText = dto.shareText,
          invitees = dto.invitees.map { inv ->
            ReferralInvitee(
              userId = inv.userId,
              fullName = inv.fullName,
              deliveryCount = inv.deliveryCount,
              status = inv.status,
              createdAt = inv.createdAt,
            )
          },
        )
      )
    } catch (httpException: HttpException) {
      // Only HTTP errors keep a status code; the message is the exception's own text, not the
      // response body.
      ErrorResult(httpException.message ?: "HTTP hatası", httpException.code())
    } catch (e: IOException) {
      ErrorResult(e.message ?: "Ağ hatası")
    } catch (e: Exception) {
      ErrorResult(e.message ?: "Beklenmeyen hata")
    }
  }
}
