package app.signalr

import logging.Logger as PoolHolder
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionState
import java.util.concurrent.ConcurrentHashMap

internal class HubSender {
    /**
     * Current active HubConnection instance.
     */
    @Volatile
    var hubConnection: HubConnection? = null

    val pendingKeys: ConcurrentHashMap.KeySetView<Any?, Boolean> = ConcurrentHashMap.newKeySet<Any?>()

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
