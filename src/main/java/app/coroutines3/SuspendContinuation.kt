package app.coroutines3

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * Continuation of a suspend function over a Lifecycle, written as a plain Continuation because
 * ContinuationImpl is internal to the standard library. [reenter] is the suspend function it
 * belongs to, called again with this continuation (the state machine reads [label] and [result]).
 */
class SuspendContinuation(
    private val completion: Continuation<Any?>?,
    private val reenter: (SuspendContinuation) -> Any?,
) : Continuation<Any?> {

    @JvmField
    var owner: Lifecycle? = null
    @JvmField
    var reference: Ref.ObjectRef<*>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override val context: CoroutineContext
        get() = completion!!.context

    // Resumes the function; a result that is not COROUTINE_SUSPENDED completes the caller. A
    // failed result is passed on to the caller, as the state machine's first throwOnFailure would.
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrThrow())
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result.success(outcome))
        }
    }

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as being resumed, so the state machine
        // reuses it instead of starting a fresh call.
        this.label = label or Int.MIN_VALUE
        return reenter(this)
    }
}
