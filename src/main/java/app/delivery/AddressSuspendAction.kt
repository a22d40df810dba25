/*
 * Suspend helpers for screens: reloading the order list into view-model state, moving a pager one
 * page forward with a fixed tween, and delaying flips of a Boolean state. A callable object runs
 * the pager step. Each helper runs in the caller's coroutine and launches none of its own.
 */
package app.delivery

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.ui.components.ErrorMessageMapper
import app.ui.motion.AnimationDefaults
import app.util.isActive
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

suspend fun A10GonderilerimViewModel.refresh(active: Boolean) {
    // Loading is set and the old error cleared before the call; only the first page of up to 50
    // orders is read.
    _uiState.update { it.copy(loading = true, errorType = null) }
    val result = repository.getMyOrders(page = 1, pageSize = 50)
    when (result) {
        is Success -> {
            val items = result.data.map { item ->
                OrderLine(
                    siparisId = item.id,
                    takipNo = item.trackingNumber,
                    hamDurum = item.status,
                    alis = item.pickupAddress,
                    teslim = item.dropoffAddress,
                    tutar = item.price?.toDouble()?.toBigDecimal(),
                    olusturma = DateTimeParser.parseInstant(item.createdAt),
                )
            }
            // Sekme: aktif sipariş varsa Aktif, yoksa Geçmiş.
            val initialTab = if (items.any { it.hamDurum.isActive() }) OrderTab.Aktif else OrderTab.Gecmis
            // The computed tab replaces the current one only when active is true, so a plain
            // reload keeps the user's tab.
            _uiState.update {
                it.copy(
                    loading = false, errorType = null, rows = items,
                    tab = if (active) initialTab else it.tab,
                )
            }
        }
        is ErrorResult -> _uiState.update {
            it.copy(
                loading = false,
                errorType = ErrorMessageMapper.toErrorKind(result.message, result.code, initialized),
            )
        }
        is Loading -> Unit
    }
}

suspend fun PagerState.scrollToNextPage(reduceMotion: Boolean) {
    // Aims at currentPage + 1 with a 240 ms tween whose easing and reduceMotion handling come from
    // AnimationDefaults; it suspends until the scroll ends.
    animateScrollToPage(
        currentPage + 1,
        animationSpec = AnimationDefaults.createTweenSpec(240, AnimationDefaults.StandardEasing, reduceMotion),
    )
}

// Gösterme 600 ms, gizleme 300 ms gecikmeyle uygulanır.
suspend fun MutableState<Boolean>.applyDelayedVisibility(visible: Boolean) {
    // delay is cancellable, so cancelling a pending call leaves the value unchanged; hiding an
    // already hidden value returns at once.
    if (visible) {
        delay(600L)
        value = true
    } else if (value) {
        delay(300L)
        value = false
    }
}

/**
 * Coroutine body of the intro's forward button (kind 1): one page forward through
 * [scrollToNextPage], which gets [reduceMotion].
 */
class AddressSuspendAction(
    private val pagerState: PagerState,
    private val reduceMotion: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scroll runs in the caller's coroutine and returns once the pager has settled on the next
     * page.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToNextPage(reduceMotion)
    }
}
