package app.ui.motion

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedEffect {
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
