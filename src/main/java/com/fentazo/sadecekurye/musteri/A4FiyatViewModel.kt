/*
 * Holds the price estimate for one delivery request and keeps it current in a single state flow
 * that the screen reads as uiState. hazirla stores the request and starts a fetch, while refresh
 * and yenidenDene fetch the stored request again. fetchEstimate writes the loading flag, quote,
 * error and price-change notice. Fetches and polling share one job slot, and each new start
 * cancels the job held there. A result is applied only if its request still equals the stored one,
 * and a changed price switches the job to a poll that fetches again every minute.
 */
package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery.EstimateInput
import app.delivery.A4Durumu as EstimateState2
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
    /**
     * Starts idle with no quote, error or flags. Every later change goes through update on this
     * flow.
     */
    private val state = MutableStateFlow(
        EstimateState2(
            yukleniyor = false,
            teklif = null,
            hata = null,
            hataKodu = null,
            guncellendiBildirimi = false,
            yogunlukAciklamasiAcik = false,
            girdiEksik = false,
        )
    )
    val uiState: StateFlow<EstimateState2> = state.asStateFlow()
    val events = ShippingOption()

    /** The cargo comparison the quote screen shows under the price. */
    val fiyatReferansi: ShippingOption get() = events

    /**
     * The request last given to hazirla. Null means the input is incomplete, and refresh then
     * returns without doing anything.
     */
    private var request: EstimateInput? = null
    /**
     * The one fetch or poll this view model tracks. It is cancelled before a new one is stored
     * here, and also by durdur.
     */
    private var job: Job? = null

    fun refresh(manual: Boolean) {
        val input = request ?: return
        job?.cancel()
        // Only the error fields are cleared before the new fetch; the quote on screen stays until
        // a result replaces it.
        state.update { it.copy(hata = null, hataKodu = null) }
        job = viewModelScope.launch {
            fetchEstimate(input = input, manual = manual)
        }
    }

    suspend fun fetchEstimate(input: EstimateInput, manual: Boolean) {
        // When manual is false no request is made: the connection error is shown and loading is
        // switched off.
        if (!manual) {
            state.update {
                it.copy(
                    yukleniyor = false,
                    hata = "İnternet bağlantısı yok",
                )
            }
            return
        }
        state.update { it.copy(yukleniyor = true) }
        // Read before the network call so the new price can be compared with the one on screen. It
        // is null when there was no quote yet.
        val previousPrice = state.value.teklif?.price
        when (val result = repository.estimateOrder(
            pickupLat = input.pickupLatitude,
            pickupLon = input.pickupLongitude,
            dropoffLat = input.deliveryLatitude,
            dropoffLon = input.deliveryLongitude,
            deliveryWindow = input.deliveryWindow,
            insured = input.insured,
        )) {
            is Success -> {
                // A response for a request that hazirla has since replaced or cleared is dropped,
                // so an older answer never overwrites newer input.
                if (input != request) return
                state.update {
                    it.copy(
                        yukleniyor = false,
                        teklif = result.data,
                        hata = null,
                        hataKodu = null,
                        guncellendiBildirimi = previousPrice != null && abs(previousPrice - result.data.price) > 0.001,
                    )
                }
                // Example: a previous price of 120.0 and a new one of 125.0 differ by 5.0, which
                // is above 0.001, so the notice is set and polling begins. 120.0 against 120.0004
                // counts as unchanged.
                if (previousPrice != null && abs(previousPrice - result.data.price) > 0.001) {
                    job?.cancel()
                    job = viewModelScope.launch {
                        pollEstimate(input = input, manual = manual)
                    }
                    return
                }
            }
            is ErrorResult -> {
                if (input != request) return
                state.update {
                    it.copy(
                        yukleniyor = false,
                        teklif = null,
                        hata = result.message,
                        hataKodu = result.code,
                    )
                }
            }
            Loading -> Unit
        }
    }

    // Fetches the estimate, then again every minute until an error is reported.
    private suspend fun pollEstimate(input: EstimateInput, manual: Boolean) {
        fetchEstimate(input = input, manual = manual)
        // The loop ends only when a fetch leaves an error in the state. Cancelling the job also
        // ends it at the delay.
        while (state.value.hata == null) {
            delay(60_000L)
            fetchEstimate(input = input, manual = manual)
        }
    }

    /**
     * Takes the request the screen builds from the draft. Null (an address missing) stops the
     * fetch and marks the input incomplete; a request other than the one being fetched clears the
     * old estimate and fetches anew, the same one while its fetch still runs is left alone.
     */
    fun hazirla(istek: EstimateInput?, online: Boolean) {
        if (istek == null) {
            job?.cancel()
            request = null
            state.update { it.copy(yukleniyor = false, teklif = null, hata = null, girdiEksik = true) }
            return
        }
        // Repeating an equal request while its fetch runs does nothing. An equal request whose job
        // has finished is fetched again.
        if (istek == request && job?.isActive == true) return
        request = istek
        job?.cancel()
        state.update { it.copy(teklif = null, hata = null, girdiEksik = false) }
        job = viewModelScope.launch { fetchEstimate(input = istek, manual = online) }
    }

    /** Retry from the error state. */
    fun yenidenDene(online: Boolean) = refresh(manual = online)

    /** Opens or closes the density explanation. */
    fun yogunlukAciklamasi(acik: Boolean) {
        state.update { it.copy(yogunlukAciklamasiAcik = acik) }
    }

    /** Leaving the screen stops the fetch and the polling. */
    fun durdur() {
        job?.cancel()
        job = null
    }

    private companion object
}
