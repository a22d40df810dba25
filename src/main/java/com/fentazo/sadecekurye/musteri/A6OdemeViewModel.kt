package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery.EstimateState
import app.delivery.OrderDraftEstimate
import app.delivery.OrderResult
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import app.ui.components.BugunInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.OrderRepository

@HiltViewModel
class A6OdemeViewModel @Inject constructor(
    private val repository: OrderRepository,
) : ViewModel() {
    private var orderId: Long? = null
    var paymentEnabled = true

    private val _state = MutableStateFlow(
        EstimateState(input = null, refreshing = false, creating = false, errorType = null, notifyUpdated = false, result = null)
    )
    val state = _state.asStateFlow()

    fun pay() {
        // Nothing happens until an input is present in state.
        val input = _state.value.input ?: return
        if (_state.value.creating || _state.value.result != null) return
        val draft = input.taslak
        // With payment disabled the AgYok error is set and no coroutine is launched.
        if (!paymentEnabled) {
            _state.update { it.copy(errorType = BugunInfo.AgYok) }
            return
        }
        _state.update { it.copy(creating = true, errorType = null) }
        viewModelScope.launch {
            appCoroutine(draft)
        }
    }

    /** The screen's name for the state. */
    val uiState get() = state

    /** Whether the last failure was creating the order (a retry creates it again) or the price check. */
    private var createFailed = false

    /**
     * Creates the order from the draft; the created order's id and tracking number land in the
     * state's result, a failure in its error.
     */
    private suspend fun appCoroutine(draft: CreateOrderDraft) {
        val result = repository.createOrder(draft)
        _state.update { it.copy(creating = false) }
        when (result) {
            is Success -> {
                createFailed = false
                _state.update { it.copy(result = OrderResult(result.data.id, result.data.trackingNumber)) }
            }
            is ErrorResult -> {
                createFailed = true
                _state.update { it.copy(errorType = BugunInfo.from(result.message, result.code, paymentEnabled)) }
            }
            Loading -> Unit
        }
    }

    /**
     * Takes the draft and the estimate from the price step and checks the price again with the
     * server; a price that changed replaces the estimate and is announced.
     */
    fun refresh(girdi: OrderDraftEstimate) {
        _state.update { it.copy(input = girdi, errorType = null) }
        if (!paymentEnabled) {
            _state.update { it.copy(errorType = BugunInfo.AgYok) }
            return
        }
        val draft = girdi.taslak
        viewModelScope.launch {
            _state.update { it.copy(refreshing = true) }
            val result = repository.estimateOrder(
                pickupLat = draft.pickupLat,
                pickupLon = draft.pickupLon,
                dropoffLat = draft.dropoffLat,
                dropoffLon = draft.dropoffLon,
                deliveryWindow = draft.deliveryWindow,
                insured = draft.isInsured,
            )
            _state.update { it.copy(refreshing = false) }
            when (result) {
                is Success -> _state.update { current ->
                    val previous = current.input?.teklif
                    current.copy(
                        input = current.input?.copy(teklif = result.data),
                        notifyUpdated = previous != null && previous.price != result.data.price,
                    )
                }
                is ErrorResult -> {
                    createFailed = false
                    _state.update { it.copy(errorType = BugunInfo.from(result.message, result.code, paymentEnabled)) }
                }
                Loading -> Unit
            }
        }
    }

    fun siparisiOlustur() = pay()

    fun tekrarDene() {
        val input = _state.value.input ?: return
        if (createFailed) pay() else refresh(input)
    }

    /** The created order has been handed on; it is handed on once. */
    fun consumeCreatedOrder() {
        _state.update { it.copy(result = null) }
    }

    companion object
}
