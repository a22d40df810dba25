package auction.ui

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.k0_2
import androidx.navigation.l_2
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
        // Acts only while a last bid listing id is set. Clearing it in the view model state makes
        // later runs skip this block.
        if ((state.value as AuctionCourierUiState).lastBidListingId != null) {
            (second as MutableState<Any?>).value = null
            (third as MutableState<String>).value = ""
            (fourth as MutableState<String>).value = ""
            val viewModel = first as AuctionCourierViewModel
            viewModel.state.update { it.copy(lastBidListingId = null) }
        }
    }

    suspend fun clearTransitionEntries() {
        val entryMap = third as MutableMap<Any?, Any?>
        val controller = second as k0_2
        val transition = first as Transition<Any?>
        // Runs only after the transition has settled. If controller.g.g() is non-null, the settled
        // target must also match it.
        if (
            transition.currentState == transition.targetState &&
            (controller.g.g() == null || transition.targetState == controller.g.g())
        ) {
            val visibleEntries = state.value as List<l_2>
            val destinationEntries = fourth as z1.h_2
            for (entry in visibleEntries) {
                destinationEntries.b().b(entry)
            }
            // Clears old destination entries keeping the latest one
            entryMap.entries.filter {
                it.key != (transition.targetState as l_2).l
            }.forEach {
                entryMap.remove(it.key)
            }
        }
    }
}
