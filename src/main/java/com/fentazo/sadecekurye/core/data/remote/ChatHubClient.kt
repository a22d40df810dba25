package com.fentazo.sadecekurye.core.data.remote

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.fentazo.sadecekurye.core.domain.model.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import io.reactivex.rxjava3.core.Single
import logging.Logger as SharedUtils
import app.di2.BackendUrl

/**
 * SignalR chat hub client for real-time messaging.
 *
 * Hub endpoint: wss://{host}/hubs/chat
 */
class ChatHubClient {

    // auth token is provided per-(re)connect via callback - see connect()

    @Volatile
    private var hubConnection: HubConnection? = null

    /** Reconnect loop of the most recent connect() call. */
    @Volatile
    private var baglantiDongusu: Job? = null

    /** Joined chat groups (orderId) — re-joined automatically on (re)connect. */
    private val sohbetGruplari = ConcurrentHashMap.newKeySet<String>()

    // ── Connection Lifecycle ─────────────────────────────

    /**
     * Connect to the ChatHub and surface incoming messages as a Flow.
     *
     * Exponential backoff (2^n sec, capped at 30s). Returns a coroutine-aware
     * [Flow] that emits [ChatMessage] instances as soon as they arrive
     * from any joined chat room.
     *
     * @param tokenProvider Called per (re)connection to obtain a fresh access token.
     */
    fun connect(tokenProvider: () -> String): Flow<ChatMessage> {
        return callbackFlow {
            var attempt = 0
            val sonBaglanti = AtomicReference<HubConnection?>(null)

            val connectLoop = launch(Dispatchers.IO) {
                while (isActive) {
                    val connection = HubConnectionBuilder.create(BackendUrl.hub(ChatHubPath, "hubs/chat"))
                        .withAccessTokenProvider(
                            // Deferred so the token is fetched again on every subscription.
                            Single.defer { Single.just(tokenProvider()) },
                        )
                        .build()

                    connection.on(
                        "MessageReceived",
                        { payload ->
                            val message: ChatMessage = payload.toModel()
                            // trySend never blocks the hub callback; a message is dropped if the
                            // buffer is full or the flow is closed.
                            this@callbackFlow.trySend(message)
                        },
                        ChatMessageHubPayload::class.java,
                    )

                    // Only logs; reconnecting is driven by the state polling in the loop.
                    connection.onClosed {
                        if (it != null) {
                            SharedUtils.logFatal()
                        } else {
                            SharedUtils.logVerbose()
                        }
                    }

                    try {
                        connection.startSuspending()
                        // Recorded only after start succeeds; a start still in flight at
                        // cancellation is disposed through startSuspending instead.
                        sonBaglanti.set(connection)
                        hubConnection = connection
                        attempt = 0
                        SharedUtils.logVerbose()

                        // Re-join chat groups after reconnect.
                        for (orderId in sohbetGruplari) {
                            gonder(connection, "JoinChat", orderId)
                        }

                        // Stay alive while connected; poll the connection state.
                        while (isActive && connection.connectionState == HubConnectionState.CONNECTED) {
                            // A dropped connection is noticed here up to 5 s late, and then the
                            // loop falls through to backoff and rebuilds it.
                            delay(ReconnectPollIntervalMs)
                        }
                        // On cancellation, leave right away rather than sleeping through a backoff
                        // delay.
                        if (!isActive) break
                    } catch (e: Exception) {
                        SharedUtils.logWarn()
                        // Stop the failed connection before the next attempt; errors from stopping
                        // are ignored.
                        runCatching { connection.stop().blockingAwait() }
                    }

                    // Backoff doubles per failed attempt, with the exponent capped at 5 and the
                    // result at 30 s: attempts 0, 1, 2, 3, 4 wait 1, 2, 4, 8, 16 s, and attempt 5
                    // onward waits 30 s (not 32). Since attempt resets after a successful start,
                    // the first retry after a dropped connection waits 1 s.
                    val delaySec = minOf(ReconnectMaxDelaySec, (1L shl minOf(attempt++, 5)))
                    SharedUtils.logVerbose()
                    delay(delaySec * 1000)
                }
            }

            baglantiDongusu = connectLoop

            awaitClose {
                connectLoop.cancel()
                // getAndSet(null) hands the last started connection to exactly one caller, so it
                // is stopped at most once here.
                val previous = activeOrNull(sonBaglanti)
                previous?.let { c ->
                    runCatching { c.stop()?.subscribe({}, {}) }
                }
                // Only clear the shared field if it still points at this flow's connection;
                // another connect() may have replaced it since.
                if (previous != null && hubConnection === previous) {
                    hubConnection = null
                }
            }
        }
    }

    /** Disconnect from the chat hub. */
    suspend fun disconnect() {
        withContext(Dispatchers.IO) {
            baglantiDongusu?.cancel()
            try {
                if (hubConnection?.connectionState == HubConnectionState.CONNECTED) {
                    hubConnection?.stopSuspending()
                }
            } catch (e: Exception) {
                SharedUtils.logWarn()
            }
            // Cleared even when stopping fails.
            hubConnection = null
        }
    }

    // ── Hub Methods ──────────────────────────────────────

    /** Join a chat room for an order. */
    fun joinChat(orderId: String) {
        if (orderId.isBlank()) return
        // Added even while offline, so the room is joined on the next successful connect.
        sohbetGruplari += orderId
        gonder(hubConnection, "JoinChat", orderId)
    }

    /** Leave a chat room. */
    fun leaveChat(orderId: String) {
        if (orderId.isBlank()) return
        // Removed first so a later reconnect does not re-join it.
        sohbetGruplari -= orderId
        gonder(hubConnection, "LeaveChat", orderId)
    }

    /** Send a message through the hub. */
    fun sendMessage(
        orderId: String,
        trackingNumber: String,
        senderId: String,
        senderRole: String,
        senderName: String,
        body: String,
    ) {
        gonder(
            hubConnection,
            "SendMessage",
            orderId,
            trackingNumber,
            senderId,
            senderRole,
            senderName,
            body,
        )
    }

    /** Mark all messages in an order as read for a specific user. */
    fun markRead(orderId: String, recipientId: String) {
        gonder(hubConnection, "MarkRead", orderId, recipientId)
    }

    /** True while there's an active hub connection. */
    val isConnected: Boolean
        get() = hubConnection?.connectionState == HubConnectionState.CONNECTED

    // ── Helpers ─────────────────────────────────────────

    /** Fire-and-forget send that only logs transport errors; skipped unless connected. */
    private fun gonder(connection: HubConnection?, method: String, vararg args: Any?) {
        // Calls made while not connected are dropped, not queued.
        if (connection == null || connection.connectionState != HubConnectionState.CONNECTED) return
        runCatching { connection.send(method, *args) }.onFailure {
            SharedUtils.logFatal()
        }
    }

    private fun activeOrNull(reference: AtomicReference<HubConnection?>): HubConnection? =
        reference.getAndSet(null)

    private companion object {
        const val ChatHubPath = "wss://tracking.chat-hub.example/hubs/chat"
        const val ReconnectMaxDelaySec = 30L
        const val ReconnectPollIntervalMs = 5_000L
    }
}

/**
 * Bridge RxJava's `Completable` (returned by SignalR's `start()` / `stop()`)
 * to a suspending call that respects coroutine cancellation.
 */
private suspend fun HubConnection.startSuspending(): Unit =
    suspendCancellableCoroutine { cont ->
        val disposable = start().subscribe(
            { if (cont.isActive) cont.resume(Unit) },
            { ex -> if (cont.isActive) cont.resumeWithException(ex) },
        )
        cont.invokeOnCancellation { disposable.dispose() }
    }

private suspend fun HubConnection.stopSuspending(): Unit =
    suspendCancellableCoroutine { cont ->
        val disposable = stop().subscribe(
            { if (cont.isActive) cont.resume(Unit) },
            { ex -> if (cont.isActive) cont.resumeWithException(ex) },
        )
        cont.invokeOnCancellation { disposable.dispose() }
    }
