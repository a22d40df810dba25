package com.fentazo.sadecekurye.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TokenManager
import app.chat.session.ChatScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.ChatRepository

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val repo: ChatRepository,
    private val tokenManager: TokenManager
) : ViewModel() {

    private val _state = MutableStateFlow(ChatScreenState(emptyList(), false, "", null))
    val uiState = _state.asStateFlow()

    /**
     * An empty orderId means no chat was joined, and onCleared skips leaving in that case.
     */
    private var orderId = ""
    private var participantId = ""
    private var participantName = ""
    private var token = ""
    var draftText = ""
    private var pollJob: Job? = null
    private var typingJob: Job? = null

    override fun onCleared() {
        // Leaves the chat before the polling and typing jobs are cancelled.
        if (orderId.isNotEmpty()) repo.chatHub.leaveChat(orderId)
        pollJob?.cancel()
        typingJob?.cancel()
        viewModelScope.launch {
            try {
                repo.chatHub.disconnect()
            } catch (_: Exception) {}
        }
    }
}
