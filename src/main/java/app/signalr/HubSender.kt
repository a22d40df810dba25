package app.signalr

import logging.Logger as PoolHolder
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HubSender {
    /**
     * Current active HubConnection instance.
     */
    @Volatile
    var hubConnection: HubConnection? = null

    val pendingKeys: ConcurrentHashMap.KeySetView<Any?, Boolean> = ConcurrentHashMap.newKeySet<Any?>()

    /**
     * Instance form of [Companion.sendSafely], for callers that hold a HubSender.
     */
    fun sendSafely(connection: HubConnection?, event: String, vararg args: Any?) =
        Companion.sendSafely(connection, event, *args)

    /**
     * The connection is stopped only while connected; in any other state the reference is just
     * dropped. The reference is cleared even if stopping threw.
     */
    suspend fun close() {
        try {
            if (hubConnection?.connectionState == HubConnectionState.CONNECTED) {
                hubConnection?.let { connection -> withContext(Dispatchers.IO) { connection.stop().blockingAwait() } }
            }
        } catch (e: Exception) {
            PoolHolder.sharedPool.logFatal()
        }
        hubConnection = null
    }

    companion object {
        /**
         * Safely send an event via SignalR. Checks the connection state before sending
         * and logs a failed send.
         */
        fun sendSafely(connection: HubConnection?, event: String, vararg args: Any?) {
            // With no connection, or a state other than CONNECTED, nothing is sent and nothing is
            // logged.
            if (connection != null && connection.connectionState === HubConnectionState.CONNECTED) {
                // A failed send is caught and logged here. It is never rethrown, so callers cannot
                // tell whether the event went out.
                if (runCatching {
                        connection.send(event, *args)
                    }.exceptionOrNull() != null
                ) {
                    PoolHolder.sharedPool.logFatal()
                }
            }
        }
    }
}
