package app.map.sheet

import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The map's launch block for the order sheet's accept button (MapViewModelAction kind 1): accepts
 * the order selected in [state], the state as it was at click time. On success the order leaves
 * the open orders and the sheet closes; a refusal is shown as the error message.
 */
class LogoutDialogLambda(
    private val viewModel: MapViewModel,
    private val state: MapState,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val order = state.selectedOrder ?: return
        viewModel.mutableState.update { it.copy(isLoading = true, errorMessage = null) }
        when (val result = viewModel.orderRepository.acceptOrder(order.id)) {
            is Success -> viewModel.mutableState.update { s ->
                s.copy(
                    nearbyOrders = s.nearbyOrders.filterNot { it.id == order.id },
                    selectedOrder = null,
                    isLoading = false,
                )
            }
            is ErrorResult -> viewModel.mutableState.update { it.copy(isLoading = false, errorMessage = result.message) }
            is Loading -> Unit
        }
    }
}
