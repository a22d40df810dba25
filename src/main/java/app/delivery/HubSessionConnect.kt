package app.delivery

import app.di2.BackendUrl
import com.fentazo.sadecekurye.musteri.A8KonumYayini
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Opens the tracking hub for the session (as HubConnectCoroutine's first case does) and joins the
 * order's (and, when given, the courier's) group. A stopped session does nothing; a connected one
 * only joins again. Location updates reach the session's location source as [GeoFix].
 */
fun HubSessionManager.connect(orderId: String, courierId: String?) {
    if (stopped) return
    val existing = connection
    if (existing?.connectionState == HubConnectionState.CONNECTED) {
        HubSessionManager.joinTracking(this, orderId, courierId)
        return
    }
    existing?.let { stale -> runCatching { stale.stop().subscribe({}, {}) } }
    connection = null
    val hub: HubConnection = HubConnectionBuilder
        .create(BackendUrl.hub("wss://tracking.delivery-app.example/hubs/tracking", "hubs/tracking"))
        .withAccessTokenProvider(Single.defer { Single.just((tokenSource.invoke() as String?).orEmpty()) })
        .build()
    hub.on("LocationUpdated", { update: A8KonumYayini -> locationSource.invoke(GeoFix.from(update)) }, A8KonumYayini::class.java)
    val started = runCatching { hub.start().blockingAwait() }
    started.exceptionOrNull()?.let { e ->
        Timber.e(e)
        runCatching { hub.stop().subscribe({}, {}) }
        return
    }
    connection = hub
    if (stopped) {
        connection = null
        runCatching { hub.stop().subscribe({}, {}) }
    } else {
        HubSessionManager.joinTracking(this, orderId, courierId)
    }
}
