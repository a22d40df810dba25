/*
 * Retrofit contract for per-order chat: it fetches message history and posts new messages, both
 * keyed by orderId in the path.
 */
package com.fentazo.sadecekurye.core.data.remote

import com.fentazo.sadecekurye.core.data.remote.dto.ChatMessageDto
import com.fentazo.sadecekurye.core.data.remote.dto.SendChatMessageRequestDto
import com.fentazo.sadecekurye.core.network.model.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApiService {
    /**
     * limit defaults to 100, sent as ?limit=100 unless the caller passes another value.
     */
    @GET("api/chat/{orderId}/history")
    suspend fun history(
        @Path("orderId") orderId: String,
        @Query("limit") limit: Int = 100,
    ): ApiResult<List<ChatMessageDto>>

    @POST("api/chat/{orderId}/messages")
    suspend fun send(
        @Path("orderId") orderId: String,
        @Body body: SendChatMessageRequestDto,
    ): ApiResult<ChatMessageDto>
}
