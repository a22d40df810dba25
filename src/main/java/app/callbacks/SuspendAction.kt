/*
 * Groups several suspend actions in one class. The constructor stores two untyped values and a
 * kind, and invoke casts the values according to kind. A caller must pass the types that branch
 * expects, or the cast throws ClassCastException.
 */
package app.callbacks

import app.db.Database
import app.queue.delayThen
import app.state.Transaction
import app.work.DataStoreHolder
import app.work.RetryFailure
import app.work.RetryResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/** Suspend block whose work is selected by [kind]. */
class SuspendAction(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) {
    constructor(holder: DataStoreHolder) : this(null, holder, 3)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> {
            // Kinds 0 and 1 return Unit. Kind 0 passes the store, the location and 500 to
            // delayThen.
            delayThen(first as QueueStore, second as QueuedLocation, 500)
            Unit
        }
        1 -> {
            val collector = first as FlowCollector<Any?>
            val ref = second as Ref.ObjectRef<Any?>
            // NULL is the flow library's marker for a null value, so it is turned back into null
            // before emit. The ref is cleared afterwards so the emitted value isn't kept.
            val value = if (ref.element === NULL) null else ref.element
            collector.emit(value)
            ref.element = null
            Unit
        }
        // The nested SuspendAction in second is wrapped in a Transaction and run on a writable
        // connection.
        2 -> (first as Database).useConnection(
            false,
            Transaction(first, null, second as SuspendAction)
        )
        else -> {
            val holder = second as DataStoreHolder
            val captured: RetryResult = try {
                holder.readResult(true)
            } catch (error: Throwable) {
                RetryFailure(error, holder.backoff().current())
            }
            Pair(captured, true)
        }
    }
}
