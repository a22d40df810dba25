package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.delivery.OrderListState
import provider.OrderRepository
import app.ui.components.BugunInfo as ErrorType
@HiltViewModel
class A10GonderilerimViewModel @Inject constructor(
    private val repository: OrderRepository
) : ViewModel() {

    /**
     * Starts from the default list state until the first refresh fills it in.
     */
    private val uiState = MutableStateFlow(OrderListState())
    val uiStateFlow = uiState.asStateFlow()

    private var isLoading = false

    private var initialized = false
    init { initialized = true }

    /**
     * force is passed through unchanged, and each call launches a new coroutine without cancelling
     * an earlier one.
     */
    fun refresh(force: Boolean = false) { if (!initialized) { uiState.update { it.copy(isLoading = false, error = ErrorType.AgYok) }; return }; viewModelScope.launch { OrderListLoadEffect.refresh(force = force) } }
}
