package app.delivery

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.ui.components.ErrorMessageMapper
import app.ui.motion.AnimationDefaults
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Always requests only page 1 with up to 50 orders. When active is true the tab is recomputed from
 * the loaded orders; otherwise the tab already selected is kept.
 */
suspend fun A10GonderilerimViewModel.refresh(active: Boolean) {
    _uiState.update { it.copy(loading = true, errorType = null) }
    val result = repository.getMyOrders(page = 1, limit = 50)
    when (result) {
        is Success -> {
            val items = result.data.map { item ->
                OrderLine(
                    id = item.id,
                    trackingNumber = item.trackingNumber,
                    status = item.status,
                    pickupAddress = item.pickupAddress,
                    dropoffAddress = item.dropoffAddress,
                    price = item.price?.toDouble()?.toBigDecimal(),
                    createdAt = DateTimeParser.parseInstant(item.createdAt),
                )
            }
            // Sekme: aktif sipariş varsa Aktif, yoksa Geçmiş.
            val initialTab = if (items.any { it.status.isActive() }) OrderTab.Aktif else OrderTab.Gecmis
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

/**
 * Moves exactly one page forward with a 240 ms tween. The reduceMotion flag is passed to
 * AnimationDefaults.
 */
suspend fun PagerState.scrollToNextPage(reduceMotion: Boolean) {
    animateScrollToPage(
        currentPage + 1,
        animationSpec = AnimationDefaults.tween(240, AnimationDefaults.standardEasing, reduceMotion),
    )
}

// Gösterme 600 ms, gizleme 300 ms gecikmeyle uygulanır.
suspend fun MutableState<Boolean>.applyDelayedVisibility(visible: Boolean) {
    if (visible) {
        delay(600L)
        value = true
    } else if (value) {
        delay(300L)
        value = false
    }
}
