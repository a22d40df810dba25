/*
 * Runs one of two loops against the view model, chosen by kind; both stop once the scope is
 * cancelled or polling turns false.
 */
package app.delivery

import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class SearchPollingJob(
    private val viewModel: A7AraniyorViewModel,
    private val kind: Int
) {
    suspend fun poll(scope: CoroutineScope) {
        when (kind) {
            0 -> { // Delivery status polling
                while (scope.isActive && viewModel.polling) {
                    viewModel.refreshDelivery()
                    val state = viewModel.stateFlow.value
                    // Refreshing stops as soon as the status leaves Araniyor or the state is
                    // marked unresolvable; otherwise it refreshes every 5000 ms.
                    if (state.status != SearchPhase.Araniyor || state.unresolvable) {
                        break
                    }
                    delay(5000)
                }
            }
            else -> { // Elapsed seconds ticking
                while (scope.isActive && viewModel.polling) {
                    // For example, 12,500 ms since startedAt gives 12 seconds; a negative result
                    // is clamped to 0 below.
                    val secs = ((System.currentTimeMillis() - viewModel.startedAt) / 1000).toInt()
                    val s = viewModel.stateFlow
                    s.update { it.copy(elapsedSeconds = maxOf(0, secs)) }
                    delay(1000)
                }
            }
        }
    }
}
