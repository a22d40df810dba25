package com.fentazo.sadecekurye.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TokenManager
import app.chat.session.ChatScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.ChatRepository
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.ChatMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@HiltViewModel
class ChatViewModel @Inject constructor(
    val repo: ChatRepository,
    val tokenManager: TokenManager
) : ViewModel() {

    private val _state = MutableStateFlow(ChatScreenState(emptyList(), false, "", null))
    val uiState = _state.asStateFlow()

    /**
     * An empty orderId means no chat was joined, and onCleared skips leaving in that case.
     */
    var orderId = ""
        private set
    private var participantId = ""
    private var participantName = ""
    private var token = ""
    var draftText = ""
    private var pollJob: Job? = null
    private var typingJob: Job? = null

    private var trackingNumber = ""
    private var role = ""
    private var hubJob: Job? = null

    /** The same state, writable, under the name the chat screen's helpers use. */
    val mutableState get() = _state

    /**
     * Opens the chat of [orderId] for the signed-in user: joins its hub room, listens for live
     * messages, loads the history and, while the hub is not connected, reloads it every 3 s.
     * Opening the chat that is already open does nothing.
     */
    fun start(
        orderId: String,
        trackingNumber: String,
        currentUserId: String,
        currentUserName: String,
        currentUserRole: String,
    ) {
        if (orderId == this.orderId) return
        if (this.orderId.isNotEmpty()) repo.chatHub.leaveChat(this.orderId)
        this.orderId = orderId
        this.trackingNumber = trackingNumber
        participantId = currentUserId
        participantName = currentUserName
        role = currentUserRole
        token = tokenManager.getToken().orEmpty()
        _state.value = _state.value.copy(messages = emptyList(), errorMessage = null)

        hubJob?.cancel()
        hubJob = viewModelScope.launch {
            try {
                // The token is read again on every (re)connect.
                repo.chatHub.connect { tokenManager.getToken() ?: token }.collect { onMessage(it) }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
            }
        }
        repo.chatHub.joinChat(orderId)
        repo.chatHub.markRead(orderId, participantId)

        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            loadHistory(orderId)
            while (isActive && this@ChatViewModel.orderId == orderId) {
                delay(3000L)
                if (!repo.chatHub.isConnected) loadHistory(orderId)
            }
        }
    }

    private suspend fun loadHistory(forOrder: String) {
        when (val history = repo.fetchHistory(forOrder, 100)) {
            is Success -> if (forOrder == orderId) {
                // Messages that arrived live but are not in the page yet are kept.
                val fetched = history.data
                val live = _state.value.messages.filter { m -> fetched.none { it.id == m.id } }
                _state.value = _state.value.copy(messages = fetched + live, errorMessage = null)
            }
            is ErrorResult -> _state.value = _state.value.copy(errorMessage = history.message)
            is Loading -> Unit
        }
    }

    /** A message from the hub: added once, and only if it belongs to the open chat. */
    private fun onMessage(message: ChatMessage) {
        if (message.orderId != orderId) return
        val current = _state.value
        if (current.messages.any { it.id == message.id }) return
        _state.value = current.copy(messages = current.messages + message)
        if (message.senderId != participantId) repo.chatHub.markRead(orderId, participantId)
    }

    fun onInputChange(text: String) {
        draftText = text
        _state.value = _state.value.copy(input = text)
    }

    /** Sends the typed text; blank text or a send already in flight does nothing. */
    fun send() {
        val body = _state.value.input.trim()
        if (body.isEmpty() || _state.value.isSending || orderId.isEmpty()) return
        _state.value = _state.value.copy(isSending = true)
        viewModelScope.launch {
            when (val res = repo.sendMessage(orderId, trackingNumber, participantId, role, participantName, body)) {
                is Success -> {
                    val messages = _state.value.messages
                    val sent = res.data
                    _state.value = _state.value.copy(
                        messages = if (messages.none { it.id == sent.id }) messages + sent else messages,
                        input = "",
                        isSending = false,
                        errorMessage = null,
                    )
                    draftText = ""
                }
                // The typed text is kept so that it can be sent again.
                is ErrorResult -> _state.value = _state.value.copy(isSending = false, errorMessage = res.message)
                is Loading -> Unit
            }
        }
    }

    override fun onCleared() {
        // Leaves the chat before the polling and typing jobs are cancelled.
        if (orderId.isNotEmpty()) repo.chatHub.leaveChat(orderId)
        pollJob?.cancel()
        typingJob?.cancel()
        CoroutineScope(Dispatchers.Main.immediate).launch {
            try {
                repo.chatHub.disconnect()
            } catch (_: Exception) {}
        }
    }
}
