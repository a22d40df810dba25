package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.delivery.OrderLine
import app.delivery.OrderListState
import app.delivery.OrderTab
import app.delivery.refresh
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import provider.OrderRepository
import app.ui.components.BugunInfo as ErrorType
@HiltViewModel
class A10GonderilerimViewModel @Inject constructor(
    val repository: OrderRepository
) : ViewModel() {

    /**
     * Starts from the default list state until the first refresh fills it in.
     */
    val uiState = MutableStateFlow(
        OrderListState(loading = false, errorType = null, rows = emptyList(), tab = OrderTab.Aktif, repeatedCode = null, repeatError = null)
    )
    val uiStateFlow = uiState.asStateFlow()

    private var isLoading = false

    var initialized = false
    init { initialized = true }

    /**
     * force is passed through unchanged, and each call launches a new coroutine without cancelling
     * an earlier one.
     */
    fun refresh(force: Boolean = false) { if (!initialized) { uiState.update { it.copy(loading = false, errorType = ErrorType.AgYok) }; return }; viewModelScope.launch { refresh(active = force) } }

    /** The state flow the list load ([refresh] in app.delivery) writes to. */
    val _uiState get() = uiState

    /** First load when the screen opens: the tab follows the loaded orders. */
    fun yukle() = refresh(force = true)

    /** Retry after an error; the selected tab stays. */
    fun yenile() = refresh(force = false)

    /** Connectivity from the screen; coming back online after a connection error loads again. */
    fun baglantiDegisti(online: Boolean) {
        val wasOffline = !initialized
        initialized = online
        if (online && wasOffline && uiState.value.errorType == ErrorType.AgYok) yenile()
    }

    fun sekmeSec(tab: OrderTab) {
        uiState.update { it.copy(tab = tab) }
    }

    fun tekrarHatasiniKapat() {
        uiState.update { it.copy(repeatError = null) }
    }

    /**
     * Sends a listed order again: its addresses and points are read back by tracking number, handed
     * to [doldur] (the flow's draft) and then [onHazir] runs. One repeat at a time.
     */
    fun tekrarGonder(satir: OrderLine, doldur: (TaslakAdres, TaslakAdres) -> Unit, onHazir: () -> Unit) {
        if (uiState.value.repeatedCode != null) return
        if (!initialized) {
            uiState.update { it.copy(repeatError = ErrorType.AgYok) }
            return
        }
        uiState.update { it.copy(repeatedCode = satir.takipNo, repeatError = null) }
        viewModelScope.launch {
            when (val result = repository.trackOrder(satir.takipNo)) {
                is Success -> {
                    val order = result.data
                    uiState.update { it.copy(repeatedCode = null) }
                    doldur(
                        TaslakAdres(
                            openAddress = order.pickupAddress,
                            latitude = order.pickupLat,
                            longitude = order.pickupLon,
                            contactName = order.pickupContactName,
                            contactPhone = order.pickupContactPhone,
                        ),
                        TaslakAdres(
                            openAddress = order.dropoffAddress,
                            latitude = order.dropoffLat,
                            longitude = order.dropoffLon,
                            contactName = order.dropoffContactName,
                            contactPhone = order.dropoffContactPhone,
                        ),
                    )
                    onHazir()
                }
                is ErrorResult -> uiState.update {
                    it.copy(repeatedCode = null, repeatError = ErrorType.from(result.message, result.code, initialized))
                }
                Loading -> uiState.update { it.copy(repeatedCode = null) }
            }
        }
    }

    /** The row's repeat button: fills the coordinator's draft. */
    fun reorder(satir: OrderLine, koordinator: MusteriAkisKoordinatoru, onHazir: () -> Unit) =
        tekrarGonder(satir, koordinator::gecmistenDoldur, onHazir)
}
