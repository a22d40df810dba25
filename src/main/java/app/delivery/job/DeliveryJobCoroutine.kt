/*
 * Provides coroutine helpers for the active delivery screen. A view-model extension sends a status
 * update, uploading a proof photo first when needed, and writes loading, error or order results
 * into uiState and the published snapshot. A composable copies a flow into Compose state only
 * while the lifecycle is at least a given state. A predictive-back handler sets a visibility
 * fraction from gesture progress and pops the top back-stack entry once the gesture completes.
 */
package app.delivery.job

import androidx.activity.BackEventCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import com.fentazo.sadecekurye.active.ActiveJobViewModel
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.compose.ComposeNavigator as BackStackNavigator
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

fun ActiveJobViewModel.loadDeliveryState(
    caseId: String,
    payload: ByteArray?,
    label: String,
    target: String?,
) {
    viewModelScope.launch {
        // The work is tied to viewModelScope. Loading is raised and any earlier error is cleared
        // before either repository call runs.
        uiState.update { it.copy(isLoading = true, errorMessage = null) }
        // A proof photo is only uploaded when the order is being marked as delivered.
        val proofUrl = if (payload != null && label == "Delivered") {
            // A failed upload does not stop the update: the warning is shown and the status is
            // still sent with a null proof URL. A Loading result also yields no URL.
            when (val uploaded = repository.uploadProof(caseId, payload)) {
                is Loading -> null
                is ErrorResult -> {
                    uiState.update {
                        it.copy(errorMessage = "Fotoğraf yüklenemedi, kanıtsız devam ediliyor.")
                    }
                    null
                }
                is Success -> uploaded.data
            }
        } else {
            null
        }

        // A Loading result changes nothing here, so isLoading stays true.
        when (val result = repository.updateStatus(caseId, label, target, proofUrl)) {
            is Loading -> {}
            is ErrorResult -> {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message,
                    )
                }
            }
            is Success -> {
                val order: DeliveryOrder = result.data
                // A delivered order is finished, so it is removed from the UI state and null is
                // published instead of the order.
                if (order.status == "Delivered") {
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            order = null,
                        )
                    }
                    publishSnapshot(null)
                } else {
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            order = order,
                        )
                    }
                    publishSnapshot(order)
                }
            }
        }
    }
}

@Composable
fun <T> observeStack(
    flow: Flow<T>,
    initialValue: T,
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    context: CoroutineContext,
): State<T> = produceState(initialValue, flow, lifecycle, minState, context) {
    // Collection is cancelled when the lifecycle drops below minState and restarts when it rises
    // again. withContext runs it on the given context.
    lifecycle.repeatOnLifecycle(minState) {
        withContext(context) {
            flow.collect { this@produceState.value = it }
        }
    }
}

internal fun onPredictiveBack(
    navigator: BackStackNavigator,
    stack: State<List<NavBackStackEntry>>,
    visible: MutableFloatState,
    inPredictiveBack: MutableState<Boolean>,
): suspend (Flow<BackEventCompat>) -> Unit = { backEvents ->
    var currentEntry: NavBackStackEntry? = null
    if (stack.value.size > 1) {
        // Going back needs at least two entries. Visibility starts at 0, and both the top entry
        // and the one beneath it are prepared for the transition.
        visible.floatValue = 0.0f
        currentEntry = stack.value.lastOrNull()
        navigator.prepareForTransition(currentEntry!!)
        navigator.prepareForTransition(stack.value[stack.value.size - 2])
    }
    try {
        backEvents.collect { event ->
            if (stack.value.size > 1) {
                inPredictiveBack.value = true
                // The fraction follows the gesture, for example 0.4 when the swipe is 40%
                // complete.
                visible.floatValue = event.progress
            }
        }
        // Collection ends normally only when the gesture is committed, and only then is the
        // captured top entry popped.
        if (stack.value.size > 1) {
            inPredictiveBack.value = false
            navigator.popBackStack(currentEntry!!, false)
        }
    } catch (e: CancellationException) {
        // A cancelled gesture leaves the stack as it was and only clears the predictive-back flag.
        if (stack.value.size > 1) {
            inPredictiveBack.value = false
        }
    }
}
