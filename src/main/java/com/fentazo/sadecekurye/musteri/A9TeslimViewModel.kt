package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.delivery.OrderApi
import delivery.ScreenState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.components.BugunInfo
import app.coroutines2.SuspendTaskLambda

@HiltViewModel
class A9TeslimViewModel @Inject constructor(
    private val api: OrderApi
) : ViewModel() {

    private val state = MutableStateFlow(ScreenState())
    /**
     * Read-only view of the state; only this class writes to it.
     */
    val stateFlow = state.asStateFlow()

    // false iken istek başlatılmaz, AgYok hatası gösterilir
    private var searching = true

    fun searchAddress() {
        val query = this@A9TeslimViewModel.state.value.orderId
        // A blank order id starts nothing and leaves the state unchanged.
        if (query.isBlank()) return

        if (!searching) {
            this@A9TeslimViewModel.state.update {
                it.copy(errorType = BugunInfo.AgYok)
            }
            return
        }

        viewModelScope.launch(
            block = SuspendTaskLambda(this@A9TeslimViewModel, query, null, 8)
        )
    }

    fun goToNextStep() {
        val result = this@A9TeslimViewModel.state.value
        val rating = result.rating
        // Only ratings 1 to 5 pass. While a send is running, or after one has finished, further
        // calls do nothing, so repeated taps never submit twice.
        if (rating < 1 || rating >= 6 || result.sending || result.sent) return

        if (!searching) {
            this@A9TeslimViewModel.state.update {
                it.copy(ratingError = BugunInfo.AgYok)
            }
            return
        }

        viewModelScope.launch(
            block = SuspendTaskLambda(this@A9TeslimViewModel, result, null, 7)
        )
    }

    companion object
}
