package app.chat.session

import com.fentazo.sadecekurye.core.domain.model.ChatMessage

/** One order's chat: the messages so far, the text being typed, a send in flight, the last error. */
data class ChatScreenState(
    val messages: List<ChatMessage>,
    val isSending: Boolean,
    val input: String,
    val errorMessage: String?,
)
