package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery.EstimateInput
import app.delivery.EstimateState2
import app.delivery.ShippingOption
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.OrderRepository
import kotlin.math.abs

@HiltViewModel
class A4FiyatViewModel @Inject constructor(
    private val repository: OrderRepository,
) : ViewModel() {
    private val state = MutableStateFlow(EstimateState2())
    val uiState: StateFlow<EstimateState2> = state.asStateFlow()
    val events = ShippingOption()

    private var request: EstimateInput? = null
    private var job: Job? = null

    fun refresh(manual: Boolean) {
        // Without a stored request there is nothing to fetch, so refresh returns without touching
        // state.
        val input = request ?: return
        // Cancels the previous fetch so only one tracked fetch runs at a time; stale errors are
        // cleared before the new one starts.
        job?.cancel()
        state.update { it.copy(error = null, errorCode = null) }
        job = viewModelScope.launch {
            fetchEstimate(input = input, manual = manual)
        }
    }

    private suspend fun fetchEstimate(input: EstimateInput, manual: Boolean) {
        // A non-manual call never reaches the repository: it clears loading, sets the connection
        // message and stops.
        if (!manual) {
            state.update {
                it.copy(
                    loading = false,
                    error = "İnternet bağlantısı yok",
                )
            }
            return
        }
        state.update { it.copy(loading = true) }
        // Read before the new result overwrites estimate, so it holds the price from the previous
        // fetch.
        val previousPrice = state.value.estimate?.price
        when (val result = repository.estimateOrder(
            pickupLatitude = input.pickupLatitude,
            pickupLongitude = input.pickupLongitude,
            deliveryLatitude = input.deliveryLatitude,
            deliveryLongitude = input.deliveryLongitude,
            deliveryWindow = input.deliveryWindow,
            insured = input.insured,
        )) {
            is Success -> {
                // A response for an input that no longer matches the current request is dropped so
                // it cannot overwrite newer state.
                if (input != request) return
                state.update {
                    it.copy(
                        loading = false,
                        estimate = result.data,
                        error = null,
                        errorCode = null,
                    )
                }
                // Differences up to 0.001 are ignored: 12.50 to 12.55 starts polling, 12.5000 to
                // 12.5004 does not.
                if (previousPrice != null && abs(previousPrice - result.data.price) > 0.001) {
                    viewModelScope.launch {
                        pollEstimate(input = input, manual = manual)
                    }
                    return
                }
            }
            is ErrorResult -> {
                // On error the old estimate is removed, so the screen never shows a price next to
                // an error.
                if (input != request) return
                state.update {
                    it.copy(
                        loading = false,
                        estimate = null,
                        error = result.message,
                        errorCode = result.code,
                    )
                }
            }
            // A Loading result leaves state untouched, so loading stays true.
            Loading -> Unit
        }
    }

    // Fetches the estimate, then again every minute until an error is reported.
    private suspend fun pollEstimate(input: EstimateInput, manual: Boolean) {
        fetchEstimate(input = input, manual = manual)
        while (state.value.error == null) {
            // 60_000 ms is one minute between fetches.
            delay(60_000L)
            fetchEstimate(input = input, manual = manual)
        }
    }

    private companion object
}
