package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery.EstimateState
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
    private var paymentEnabled = true

    private val _state = MutableStateFlow(EstimateState())
    val state = _state.asStateFlow()

    fun pay() {
        // Nothing happens until an input is present in state.
        val input = _state.value.input ?: return
        val draft = input.draft
        // With payment disabled the AgYok error is set and no coroutine is launched.
        if (!paymentEnabled) {
            _state.update { it.copy(errorType = BugunInfo.AgYok) }
            return
        }
        viewModelScope.launch {
            appCoroutine(draft)
        }
    }

    companion object
}
