/*
 * Wraps the chat API so callers get a Result instead of exceptions. Each method calls the service
 * and maps the DTOs to ChatMessage. A false success flag or a null value becomes an ErrorResult
 * with the server's error text, or a fixed fallback, and its status code. Thrown failures become
 * ErrorResult too, keeping the HTTP status only for HttpException.
 */
package app.repository

import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.ChatApiService
import com.fentazo.sadecekurye.core.data.remote.ChatHubClient
import com.fentazo.sadecekurye.core.data.remote.dto.ChatMessageDto
import com.fentazo.sadecekurye.core.data.remote.dto.SendChatMessageRequestDto
import com.fentazo.sadecekurye.core.domain.model.ChatMessage
import retrofit2.HttpException
import java.io.IOException

class ChatRepository(
    private val chatApi: ChatApiService,
    val chatHub: ChatHubClient
) {

    /**
     * Field-for-field copy: the domain model gets exactly the DTO's values, with no defaults or
     * conversion.
     */
    private fun ChatMessageDto.toChatMessage() = ChatMessage(
        id = id,
        orderId = orderId,
        trackingNumber = trackingNumber,
        senderId = senderId,
        senderRole = senderRole,
        senderName = senderName,
        body = body,
        sentAt = sentAt,
        isRead = isRead
    )

    suspend fun fetchHistory(orderId: String, take: Int): Result<List<ChatMessage>> {
        return try {
            val result = chatApi.history(orderId, take)
            // Checking value for null here lets the later map use result.value without a null
            // assertion.
            if (!result.success || result.value == null) {
                return ErrorResult(result.error ?: "Sohbet geçmişi yüklenemedi", result.statusCode)
            }
            Success(result.value.map { it.toChatMessage() })
        } catch (ex: HttpException) {
            ErrorResult(ex.message ?: "HTTP hatası", ex.code())
        } catch (ex: IOException) {
            ErrorResult(ex.message ?: "Ağ hatası", null)
        } catch (ex: Exception) {
            ErrorResult(ex.message ?: "Beklenmeyen hata", null)
        }
    }

    suspend fun sendMessage(
        orderId: String,
        trackingNumber: String,
        senderId: String,
        senderRole: String,
        senderName: String,
        body: String
    ): Result<ChatMessage> {
        return try {
            val dto = SendChatMessageRequestDto(
                orderId = orderId,
                trackingNumber = trackingNumber,
                senderId = senderId,
                senderRole = senderRole,
                senderName = senderName,
                body = body
            )
            // orderId is passed to send separately as well as inside the request body, so both
            // must name the same order.
            val result = chatApi.send(orderId, dto)
            if (!result.success || result.value == null) {
                return ErrorResult(result.error ?: "Gönderilemedi", result.statusCode)
            }
            Success(result.value.toChatMessage())
        } catch (ex: HttpException) {
            ErrorResult(ex.message ?: "HTTP hatası", ex.code())
        } catch (ex: IOException) {
            ErrorResult(ex.message ?: "Ağ hatası", null)
        } catch (ex: Exception) {
            ErrorResult(ex.message ?: "Beklenmeyen hata", null)
        }
    }

}
