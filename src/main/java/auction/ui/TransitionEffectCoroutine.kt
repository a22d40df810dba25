/*
 * Runs one of two suspend effects picked by tag, reading its inputs from untyped constructor slots
 * whose meaning depends on the tag. Tag 0 resets the auction bid inputs once a last bid listing id
 * is recorded. Any other tag completes navigation transitions and prunes stored entries. A slot of
 * the wrong type fails with ClassCastException.
 */
package auction.ui

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import com.fentazo.sadecekurye.auction.AuctionCourierViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class TransitionEffectCoroutine(
    val tag: Int,
    val state: State<Any?>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (tag) {
            0 -> resetAuctionSelection()
            else -> clearTransitionEntries()
        }
    }

    suspend fun resetAuctionSelection() {
        // Does nothing while no bid listing id is recorded. Otherwise it clears the three UI
        // fields, then clears the id so that the next run does nothing.
        if ((state.value as AuctionCourierState).lastBidListingId != null) {
            (second as MutableState<Any?>).value = null
            (third as MutableState<String>).value = ""
            (fourth as MutableState<String>).value = ""
            val viewModel = first as AuctionCourierViewModel
            viewModel.state.update { it.copy(lastBidListingId = null) }
        }
    }

    suspend fun clearTransitionEntries() {
        val entryMap = third as MutableMap<Any?, Any?>
        val controller = second as NavHostController
        val transition = first as Transition<Any?>
        // Runs only after the transition has settled. If controller.currentBackStackEntry is
        // non-null, the settled target must also match it.
        if (
            transition.currentState == transition.targetState &&
            (controller.currentBackStackEntry == null || transition.targetState == controller.currentBackStackEntry)
        ) {
            val visibleEntries = state.value as List<NavBackStackEntry>
            val destinationEntries = fourth as ComposeNavigator
            // Marks every entry in the visible list as finished transitioning on the navigator.
            for (entry in visibleEntries) {
                destinationEntries.onTransitionComplete(entry)
            }
            // Clears old destination entries keeping the latest one
            entryMap.entries.filter {
                it.key != (transition.targetState as NavBackStackEntry).id
            }.forEach {
                entryMap.remove(it.key)
            }
        }
    }
}
