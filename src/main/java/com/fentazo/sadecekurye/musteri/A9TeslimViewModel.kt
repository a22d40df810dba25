package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.delivery.OrderApi
import app.delivery.A9Durumu as ScreenState
import app.delivery.DateTimeParser
import app.delivery.Label
import app.delivery.OrderSummary
import java.math.BigDecimal
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.components.BugunInfo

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
        val query = this@A9TeslimViewModel.state.value.siparisId
        // A blank order id starts nothing and leaves the state unchanged.
        if (query.isBlank()) return

        if (!searching) {
            this@A9TeslimViewModel.state.update {
                it.copy(hataTuru = BugunInfo.AgYok)
            }
            return
        }

        viewModelScope.launch { loadOrder(query) }
    }

    fun goToNextStep() {
        val result = this@A9TeslimViewModel.state.value
        val rating = result.puan
        // Only ratings 1 to 5 pass. While a send is running, or after one has finished, further
        // calls do nothing, so repeated taps never submit twice.
        if (rating < 1 || rating >= 6 || result.gonderiliyor || result.gonderildi) return

        if (!searching) {
            this@A9TeslimViewModel.state.update {
                it.copy(puanHatasi = BugunInfo.AgYok)
            }
            return
        }

        viewModelScope.launch { sendRating(result) }
    }

    /** The state flow the screen and the rating steps write to. */
    val uiState get() = state

    /** Connectivity: while false nothing is asked of the server. */
    var ready: Boolean
        get() = searching
        set(value) {
            searching = value
        }

    /**
     * Opens the screen on an order: a state of another order (or one neither loaded nor loading)
     * starts over and loads.
     */
    fun yukle(siparisId: String) {
        val current = state.value
        if (current.siparisId != siparisId || current.ozet == null && !current.yukleniyor) {
            state.value = ScreenState(siparisId = siparisId)
            searchAddress()
        }
    }

    /** Stars 1–5; crossing between low (1–3) and high ratings clears the tags, which differ. */
    fun puanSec(puan: Int) {
        val rating = puan.coerceIn(1, 5)
        state.update { current ->
            if (current.puan == rating) return@update current
            val wasLow = current.puan in 1..3
            val isLow = rating in 1..3
            current.copy(
                puan = rating,
                secilenEtiketler = if (wasLow != isLow) emptySet() else current.secilenEtiketler,
                puanHatasi = null,
            )
        }
    }

    /** Each tap adds the tag or takes it away again. */
    fun etiketSec(etiket: Label) {
        state.update { current ->
            val tags = current.secilenEtiketler.toMutableSet()
            if (!tags.add(etiket)) tags.remove(etiket)
            current.copy(secilenEtiketler = tags)
        }
    }

    fun yorumYaz(yorum: String) {
        state.update { it.copy(yorum = yorum) }
    }

    fun tesekkuruKapat() {
        state.update { it.copy(tesekkurGorunur = false) }
    }

    /** Loads the delivered order's summary; 404 marks it not found, other failures an error. */
    private suspend fun loadOrder(siparisId: String) {
        state.update { it.copy(yukleniyor = true, hataTuru = null) }
        val res = api.getOrderById(siparisId)
        state.update { it.copy(yukleniyor = false) }
        val dto = if (res.success) res.value else null
        when {
            dto != null -> {
                val createdAt = DateTimeParser.parseInstant(dto.createdAt)
                val deliveredAt = DateTimeParser.parseInstant(dto.deliveredAt)
                state.update {
                    it.copy(
                        bulunamadi = false,
                        ozet = OrderSummary(
                            orderId = dto.id,
                            trackingNo = dto.trackingNumber,
                            status = dto.status,
                            createdAt = createdAt,
                            deliveredAt = deliveredAt,
                            // Whole minutes from order to delivery, when both are known and in order.
                            durationMinutes = if (createdAt != null && deliveredAt != null && deliveredAt.isAfter(createdAt)) {
                                Duration.between(createdAt, deliveredAt).toMinutes().toInt()
                            } else {
                                null
                            },
                            amount = dto.price?.let { BigDecimal.valueOf(it) },
                            proofPhotoUrl = dto.proofPhotoUrl?.takeIf { url -> url.isNotBlank() },
                            receiverName = dto.proofRecipientName,
                        ),
                    )
                }
            }
            res.statusCode == 404 -> state.update { it.copy(bulunamadi = true) }
            else -> state.update { it.copy(hataTuru = BugunInfo.from(res.error, res.statusCode, searching)) }
        }
    }

    /**
     * Sends the stars with the chosen tags of the current kind and the comment as one text
     * ("Hızlı · Kibar\nok"); without either the comment is left out.
     */
    private suspend fun sendRating(form: ScreenState) {
        state.update { it.copy(gonderiliyor = true, puanHatasi = null) }
        val tags = form.filtrelenmisEtiketler()
            .filter { it in form.secilenEtiketler }
            .joinToString(" · ") { it.label }
        val comment = listOf(tags, form.yorum.trim())
            .filter { it.isNotEmpty() }
            .joinToString("\n")
            .ifEmpty { null }
        val res = api.rateOrder(form.siparisId, A9PuanGovdesi(form.puan, comment))
        state.update { it.copy(gonderiliyor = false) }
        if (res.success) {
            state.update { it.copy(gonderildi = true, tesekkurGorunur = true) }
        } else {
            state.update { it.copy(puanHatasi = BugunInfo.from(res.error, res.statusCode, searching)) }
        }
    }

    companion object
}
