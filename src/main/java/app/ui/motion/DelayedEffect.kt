package app.ui.motion

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class DelayedEffect() : suspend (CoroutineScope) -> Unit {
    private var page = 0
    private var pagerState: PagerState? = null

    /** A pager jump to [page] to launch as a coroutine (the auth sheet's tab clicks). */
    constructor(page: Int, pagerState: PagerState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this() {
        this.page = page
        this.pagerState = pagerState
    }

    /** Launched body: animates the pager given to the constructor to its page; none given, nothing. */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState?.let { invoke(page, it) }
    }

    /**
     * This overload is not an operator; the page change is animated.
     */
    suspend fun invoke(index: Int, state: PagerState) {
        state.animateScrollToPage(index)
    }

    /** Waits [index] milliseconds (when positive), then marks [vis] visible. */
    suspend operator fun invoke(index: Int, vis: MutableState<Boolean>) {
        // Zero or a negative index skips the wait.
        if (index > 0) delay(index.toLong())
        vis.value = true
    }
}
