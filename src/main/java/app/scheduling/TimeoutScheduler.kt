/*
 * Fires callback.onScheduleExpired for a token 90 minutes after schedule unless cancel runs first.
 * schedule stores the runnable in pendingTasks under lock, then posts it to the scheduler's
 * Handler. cancel removes it from both. A fired task drops its own entry before notifying.
 */
package app.scheduling

import android.os.Handler
import app.callbacks.Callback
import app.threading.RunnableScheduler
import app.work.Token
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TimeoutScheduler(
    val runnableScheduler: RunnableScheduler,
    val callback: Callback,
) {

    val delayMillis: Long = TimeUnit.MINUTES.toMillis(90L)
    val lock: Any = Any()
    val pendingTasks: LinkedHashMap<Token, Runnable> = LinkedHashMap<Token, Runnable>()

    public fun cancel(token: Token) {
        var taskToCancel: Runnable? = null
        synchronized(lock) {
            taskToCancel = pendingTasks.remove(token)
        }
        // A token that was never scheduled or has already fired yields null, so nothing is removed
        // from the Handler.
        taskToCancel?.let { task ->
            (runnableScheduler.handler as Handler).removeCallbacks(task)
        }
    }

    public fun schedule(token: Token) {
        val task: Runnable = Runnable {
            synchronized(lock) {
                pendingTasks.remove(token)
            }
            callback.onScheduleExpired(token)
        }
        synchronized(lock) {
            pendingTasks.put(token, task)
        }
        (runnableScheduler.handler as Handler).postDelayed(task, delayMillis)
    }
}
