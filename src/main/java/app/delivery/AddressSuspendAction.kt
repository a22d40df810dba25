package app.delivery

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Moves [pagerState] one page forward (the intro's forward button, kind 1): with [reducedMotion]
 * the pager jumps to the page, otherwise it scrolls there animated.
 */
class AddressSuspendAction(
    private val pagerState: PagerState,
    private val reducedMotion: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nextPage = pagerState.currentPage + 1
        if (reducedMotion) {
            pagerState.scrollToPage(nextPage)
        } else {
            pagerState.animateScrollToPage(nextPage)
        }
    }
}
