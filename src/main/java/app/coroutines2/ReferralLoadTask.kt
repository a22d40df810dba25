package app.coroutines2

import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.referral.ReferralViewModel
import kotlinx.coroutines.CoroutineScope
import referral.ErrorState
import referral.LoadedState
import referral.LoadingState

/**
 * The referral load of SuspendTaskLambda (kind 12), the block ReferralViewModel launches in init.
 * The view model comes as the first value (the view model's own call) or the second.
 */
class ReferralLoadTask(
    private val receiver: Any?,
    private val captured: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(captured: Any?, kind: Int) : this(null, captured, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 12) { "no referral task $kind" }
        val host = (captured ?: receiver) as ReferralViewModel
        val state = host.mutableState
        state.value = LoadingState
        val next = when (val r = host.repository.loadStats()) {
            is Success -> LoadedState(r.data)
            is ErrorResult -> ErrorState(r.message)
            is Loading -> LoadingState
        }
        state.value = next
    }
}
