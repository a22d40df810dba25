package app.chat.session

import androidx.lifecycle.viewModelScope
import com.fentazo.sadecekurye.chat.ChatViewModel
import kotlinx.coroutines.launch

class JoinChatAction(
    private val viewModel: ChatViewModel,
    private val orderId: String,
    private val userName: String?,
    private val peerName: String?,
    private val peerAvatar: String?,
    private val peerLabel: String?,
) {
    /**
     * Switches the view model to the given order, restarts its background jobs
     * and joins the order's chat.
     */
    suspend operator fun invoke() {
        val repo = viewModel.repo
        // Leave the chat of the previously selected order before switching.
        if (viewModel.orderId.length > 0 && viewModel.orderId != orderId) {
            repo.chatHub.leaveChat(viewModel.orderId)
        }
        // Assign the new order before the launches and joinChat below, because they read it from
        // the view model.
        viewModel.orderId = orderId
        viewModel.userName = userName
        viewModel.peerName = peerName
        viewModel.peerAvatar = peerAvatar
        viewModel.peerLabel = peerLabel
        viewModel.viewModelScope.launch { viewModel.connect() }
        // Cancel the old job before replacing the reference. Otherwise it keeps running with
        // nothing left to stop it.
        viewModel.pollJob?.cancel()
        viewModel.pollJob = viewModel.viewModelScope.launch {
            viewModel.download()
        }

        val hub = repo.chatHub
        hub.joinChat(viewModel.orderId)

        viewModel.typingJob?.cancel()
        viewModel.typingJob = viewModel.viewModelScope.launch {
            viewModel.onComplete()
        }
    }

}
