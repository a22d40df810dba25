/*
 * Runs one of several chat background jobs chosen by an integer code, each working through the
 * view model's repository and order id. The history fetches write their result into the view
 * model's mutable state by copying the current value. They replace the message list on success or
 * set only the error text on failure.
 */
package app.chat.session

import app.delivery.DispatchingCollector
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import auction.ui.ActionRunner
import com.fentazo.sadecekurye.chat.ChatViewModel
import kotlinx.coroutines.delay

/**
 * Sohbet ekranının arka plan işleri: [kind] 0 canlı bağlantıyı dinler, 1 geçmişi bir kez yükler,
 * 2 bağlantıyı kapatır, diğerleri bağlantı yokken geçmişi 3 saniyede bir yeniler.
 */
suspend fun chatSessionCoroutine(kind: Int, viewModel: ChatViewModel) {
    // Every value other than 0, 1 and 2 falls to the polling branch, so a kind of 3 or -1 behaves
    // the same.
    when (kind) {
        // collect suspends until the connection flow completes or the coroutine is cancelled, so
        // this call lasts as long as the live stream.
        0 -> viewModel.repo.chatHub.connect(ActionRunner(viewModel, 5)).collect(DispatchingCollector(viewModel, 7))
        1 -> {
            // Success replaces the whole message list, capped at 100, and clears any old error;
            // ErrorResult keeps the current messages; Loading changes nothing.
            when (val history = viewModel.repo.fetchHistory(orderId = viewModel.orderId, limit = 100)) {
                is Success -> viewModel.mutableState.value = viewModel.mutableState.value.copy(messages = history.data, errorMessage = null)
                is ErrorResult -> viewModel.mutableState.value = viewModel.mutableState.value.copy(errorMessage = history.message)
                is Loading -> Unit
            }
        }
        2 -> viewModel.repo.chatHub.disconnect()
        else -> {
            // Sipariş kimliği boşalana kadar: bağlantı yoksa geçmişi yeniden çek, sonra 3 saniye bekle.
            while (viewModel.orderId.isNotEmpty()) {
                // While the hub reports a connection this pass only sleeps, so the history fetch
                // acts purely as a fallback.
                if (!viewModel.repo.chatHub.isConnected()) {
                    when (val fallback = viewModel.repo.fetchHistory(orderId = viewModel.orderId, limit = 100)) {
                        is Success -> viewModel.mutableState.value = viewModel.mutableState.value.copy(messages = fallback.data, errorMessage = null)
                        is ErrorResult -> viewModel.mutableState.value = viewModel.mutableState.value.copy(errorMessage = fallback.message)
                        is Loading -> Unit
                    }
                }
                // The empty-order-id check runs only before each pass, so the loop can sleep up to
                // 3 seconds after the id is cleared.
                delay(3000L)
            }
        }
    }
}
