/*
 * Buffers items in an unbounded channel and processes them one at a time: enqueue sends items in,
 * and consume drains them in arrival order. Each item goes first to the supplied callback and then
 * to handleEvent.
 */
package app.delivery.job

import android.content.Context
import callback.EventCallback
import content.ContentRoot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import java.util.concurrent.atomic.AtomicBoolean

abstract class ChannelConsumer(
    val name: String,
) {
    val running = AtomicBoolean(true)
    /**
     * Unlimited capacity means the send in enqueue never suspends for lack of room.
     */
    val queue = Channel<Any?>(Channel.UNLIMITED)

    abstract suspend fun processContent(context: Context, root: ContentRoot): Any?

    abstract suspend fun handleEvent(context: Context, item: Any?): Any?

    suspend fun consume(context: Context, onItem: EventCallback) {
        try {
            for (item in queue) {
                onItem(item)
                handleEvent(context, item)
            }
        } catch (e: ClosedReceiveChannelException) {
            // The queue was closed; consuming simply stops.
        }
    }

    suspend fun enqueue(item: Any?) {
        queue.send(item)
    }
}
