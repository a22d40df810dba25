package app.repository

import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.LeaderboardApiService
import com.fentazo.sadecekurye.core.data.remote.dto.LeaderboardEntryDto
import com.fentazo.sadecekurye.core.domain.model.Leaderboard
import com.fentazo.sadecekurye.core.domain.model.LeaderboardEntry
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod
import retrofit2.HttpException
import java.io.IOException

class LeaderboardRepository(private val api: LeaderboardApiService) {
    suspend fun fetchLeaderboard(period: LeaderboardPeriod, limit: Int): Result<Leaderboard> {
        return try {
            val resp = api.get(period.apiValue, limit)
            if (resp.success && resp.value != null) {
                val dto = resp.value!!
                // A null myRank stays null rather than failing the whole result.
                Success(Leaderboard(
                    period = dto.period,
                    entries = dto.entries.map { it.toDomain() },
                    myRank = dto.myRank?.toDomain(),
                ))
            } else ErrorResult(resp.error ?: "Sıralama yüklenemedi", resp.statusCode)
        } catch (e: HttpException) {
            // HttpException supplies its HTTP status through code(), while IOException and any
            // other exception yield a null status. The general Exception clause must stay last, or
            // it would catch these cases before the specific clauses.
            ErrorResult(e.message ?: "HTTP hatası", e.code())
        } catch (e: IOException) {
            ErrorResult(e.message ?: "Ağ hatası", null)
        } catch (e: Exception) {
            ErrorResult(e.message ?: "Beklenmeyen hata", null)
        }
    }

    private fun LeaderboardEntryDto.toDomain() = LeaderboardEntry(
        rank = rank, userId = userId, fullName = fullName, vehiclePlate = vehiclePlate,
        deliveryCount = deliveryCount, totalEarningsTry = totalEarningsTry, rating = rating, isMe = isMe,
    )
}
