/*
 * Reads the wallet summary and submits withdrawal requests through the wallet API, mapping DTOs to
 * domain models. Every failure, whether a negative response or a thrown exception, is reported as
 * an ErrorResult. Both methods share the transaction mapper, so summary entries and a withdrawal's
 * resulting transaction get their timestamps parsed the same way.
 */
package app.repository

import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.WalletApiService
import com.fentazo.sadecekurye.core.data.remote.dto.WalletSummaryDto
import com.fentazo.sadecekurye.core.data.remote.dto.WalletTransactionDto
import com.fentazo.sadecekurye.core.data.remote.dto.WithdrawRequestDto
import com.fentazo.sadecekurye.core.domain.model.WalletSummary
import com.fentazo.sadecekurye.core.domain.model.WalletTransaction
import retrofit2.HttpException
import java.io.IOException
import java.time.Instant

class WalletRepository(
    private val walletApi: WalletApiService
) {

    private fun WalletTransactionDto.toWalletTransaction() = WalletTransaction(
        id = id,
        amount = amount,
        type = type,
        description = description,
        orderId = orderId,
        createdAt = runCatching { Instant.parse(createdAt) }.getOrDefault(Instant.now())
    )

    suspend fun fetchSummary(): Result<WalletSummary> {
        return try {
            val response = walletApi.getSummary()
            if (!response.success || response.value == null) {
                return ErrorResult(response.error ?: "Cüzdan yüklenemedi", response.statusCode)
            }
            val value: WalletSummaryDto = response.value
            Success(
                WalletSummary(
                    balance = value.balance,
                    totalDeliveries = value.totalDeliveries,
                    rating = value.rating,
                    recentTransactions = value.recentTransactions.map { it.toWalletTransaction() }
                )
            )
        } catch (ex: HttpException) {
            ErrorResult(ex.message ?: "HTTP hatası", ex.code())
        } catch (ex: IOException) {
            ErrorResult(ex.message ?: "Ağ hatası", null)
        } catch (ex: Exception) {
            ErrorResult(ex.message ?: "Beklenmeyen hata", null)
        }
    }

    suspend fun requestWithdrawal(amount: Double, accountNumber: String, recipientName: String): Result<WalletTransaction> {
        return try {
            // Arguments are passed by position, so their order must match the DTO constructor:
            // amount, account number, recipient name.
            val request = WithdrawRequestDto(amount, accountNumber, recipientName)
            val response = walletApi.withdraw(request)
            if (!response.success || response.value == null) {
                return ErrorResult(response.error ?: "Çekim talebi başarısız", response.statusCode)
            }
            Success(response.value.toWalletTransaction())
        } catch (ex: HttpException) {
            ErrorResult(ex.message ?: "HTTP hatası", ex.code())
        } catch (ex: IOException) {
            ErrorResult(ex.message ?: "Ağ hatası", null)
        } catch (ex: Exception) {
            ErrorResult(ex.message ?: "Beklenmeyen hata", null)
        }
    }
}
