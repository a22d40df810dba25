/*
 * Runs one of four side effects on three untyped captured values, chosen by kind, and casts each
 * value to the type its branch expects, so a wrong type throws ClassCastException. Kinds 0 and 1
 * register a back callback with a dispatcher bound to a lifecycle owner and return a
 * DisposeDispatcher over that callback. Kind 2 may update a scope's stored duration and then
 * launches a timed task. Any other kind, negative included, appends the second value to a snapshot
 * list and returns an EntryDisposer. The invoke argument is never read.
 */
package app.compose.support

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import backpress.BackPressDispatcher
import durations.Durations
import app.delivery.DisposeDispatcher
import entries.EntryDisposer
import entries.EntryTracker
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import timing.DurationUpdate
import timing.TimedEntry
import timing.TimedScope
import timing.TimedTarget
import timing.TimedTask

class EffectLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val dispatcher = first as BackPressDispatcher
                val owner = second as LifecycleOwner
                val callback = third as BackCallback
                dispatcher.addCallback(owner, callback)
                return DisposeDispatcher(callback, 4)
            }
            1 -> {
                val dispatcher = first as BackPressDispatcher
                val owner = second as LifecycleOwner
                val callback = third as BackEventCallback
                dispatcher.addCallback(owner, callback)
                return DisposeDispatcher(callback, 5)
            }
            2 -> {
                val scope = first as TimedScope
                val elapsed = scope.elapsed()
                val entry = second as TimedEntry
                // The state changes only while elapsed is below the entry's duration: elapsed 3 s
                // against 5 s updates it, elapsed 5 s against 5 s does not.
                if (Durations.compare(elapsed, entry.duration) < 0) {
                    val duration = entry.duration
                    val state = scope.state
                    val update = DurationUpdate(duration)
                    // Applies the update atomically, retrying while another writer changed the value.
                    outer@ while (true) {
                        val current = state.get()
                        val next = update.invoke(current)
                        // A compareAndSet that fails while the value is still identical retries
                        // the same pair. Once another writer replaces the value, the outer loop
                        // computes next again from the new value.
                        do {
                            if (state.compareAndSet(current, next)) {
                                break@outer
                            }
                        } while (state.get() === current)
                    }
                }
                // The task is launched whether or not the state was changed.
                scope.launch(block = TimedTask(third as TimedTarget, null, 1))
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = first as SnapshotStateList<Any?>
                val entry = second as androidx.navigation.l_2
                list.add(entry)
                val tracker = third as EntryTracker
                return EntryDisposer(tracker, entry, list)
            }
        }
    }
}
