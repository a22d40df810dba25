/*
 * Tracks a customer's delivery: it turns an order identifier into a tracking number, loads the
 * anonymous order and its event timeline, and opens a live courier-location hub connection while
 * the order is active. Every result is merged into one MutableStateFlow that the screen observes.
 * Each fetch writes only the fields it receives and keeps earlier values when the server returns
 * none. startTracking launches a single sync job, the two-argument syncState repeats syncs every
 * REFRESH_MILLIS, and disconnect cancels both jobs and stops the hub.
 */
package com.fentazo.sadecekurye.musteri

import android.os.SystemClock
import app.auth.TokenManager
import app.ui.components.BugunInfo as ErrorKind
import app.util.isActiveStatus
import app.delivery.ChipState as ConnectionState
import app.delivery.GeoFix as CourierLocation
import app.delivery.DateTimeParser
import app.delivery.LatLng2 as GeoPoint
import app.delivery.connect
import app.delivery.HubSessionManager
import app.delivery.OrderApi
import app.delivery.OrderId
import app.delivery.OrderIdentifier
import app.delivery.OrderStep
import app.delivery.TrackingNumber
import app.delivery.A8Durumu as TrackingUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.microsoft.signalr.HubConnectionState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Rol: Müşterinin gönderisini/teslimatını canlı izleyen ana ViewModel.
 * Sorumluluk: Sipariş numarasından takip numarasını çözme, anonim takip numarasıyla harita/zaman çizgisi verisini
 * yükleme ve canlı konum için SignalR bağlantısını başlatma. Constructor dependency injection Hilt tarafından sağlanır.
 */
@HiltViewModel
class A8TakipViewModel @Inject constructor(
    private val api: OrderApi,
    private val tokenManager: TokenManager
) : ViewModel() {

    /**
     * The single state written by every method here; uiState exposes it read-only.
     */
    private val state = MutableStateFlow(TrackingUiState())
    val uiState = state.asStateFlow()

    /** Canlı konum için açılan SignalR hub oturumu. */
    private var hubSession: HubSessionManager? = null

    /** Son hub bağlantı denemesinin zamanı; denemeler en az 30 saniye arayla yapılır. */
    private var lastReconnectTime = 0L

    /** İnternet yokken veri çekilmez, yalnızca bağlantı hatası gösterilir. */
    private var online = true

    /**
     * Set to true by startTracking and to false by disconnect; the auto-refresh loop keeps running
     * only while it is true.
     */
    private var listening = false

    /**
     * The order of the branches matters. Offline beats everything; then a live order whose status
     * is no longer active counts as closed; then a missing fix means connecting, or reconnecting
     * once a courier is assigned. Example: a fix 15 s old gives Canli, and one 25 s old gives
     * YenidenBaglaniyor.
     */
    fun updateConnectionState() {
        state.update { current ->
            val location = current.courierLocation
            val connection = when {
                !online -> ConnectionState.Cevrimdisi
                current.live && !isActiveStatus(current.status) -> ConnectionState.Kapali
                location == null -> if (current.isAssigned) {
                    ConnectionState.YenidenBaglaniyor
                } else {
                    ConnectionState.Baglaniyor
                }
                // Son konum en fazla 20 saniye önceyse bağlantı canlı sayılır.
                Instant.now().epochSecond - location.time.epochSecond <= 20L -> ConnectionState.Canli
                else -> ConnectionState.YenidenBaglaniyor
            }
            if (connection == current.connection) current else {
                current.copy(connection = connection)
            }
        }
    }
    /**
     * The sync launched by startTracking; each new call cancels and replaces it.
     */
    private var job: Job? = null

    /**
     * On success, marks the state live and clears earlier errors. On failure, notFound or
     * errorType is set only while nothing has loaded yet, so a failure after a successful load
     * leaves the shown data in place.
     */
    suspend fun fetchAnonymousOrder(trackingNumber: String) {
        val result = api.getAnonymousOrderByNo(trackingNumber)
        val dto = result.value
        val code = result.statusCode
        if (result.success && dto != null) {
            // Zaman çizgisi mevcut damgaların üzerine kurulur.
            val timestamps = state.value.timestamps.toMutableMap()
            // A step whose time is missing or cannot be parsed keeps any stamp it already has.
            DateTimeParser.parseInstant(dto.assignedAt)?.let { timestamps[OrderStep.Atandi] = it }
            DateTimeParser.parseInstant(dto.pickedUpAt)?.let { timestamps[OrderStep.Alindi] = it }
            DateTimeParser.parseInstant(dto.deliveredAt)?.let { timestamps[OrderStep.Teslim] = it }
            state.update {
                it.copy(
                    trackingNumber = dto.trackingNumber,
                    orderId = dto.orderId,
                    status = dto.status,
                    errorType = null,
                    notFound = false,
                    pickup = GeoPoint.from(dto.pickupLat, dto.pickupLng) ?: it.pickup,
                    dropoff = GeoPoint.from(dto.dropoffLat, dto.dropoffLng) ?: it.dropoff,
                    timestamps = timestamps,
                    live = true,
                )
            }
        } else if (code == 404) {
            if (!state.value.live) state.update { it.copy(notFound = true) }
        } else if (!state.value.live) {
            state.update { it.copy(errorType = ErrorKind.from(result.error, code, online)) }
        }
    }

    /**
     * Returns silently on failure or an empty body. Events whose type matches no step, or whose
     * time cannot be parsed, are skipped. Example: Alindi events at 10:05 and 10:02 keep 10:02.
     */
    suspend fun fetchTrackingDetails(trackingNumber: String) {
        val result = api.getTrackingByOrderNo(trackingNumber)
        val dto = result.value ?: return
        if (!result.success) return
        val timestamps = mutableMapOf<OrderStep, Instant>()
        val reservedEvents = dto.events
        // Her adım için en erken olay zamanı tutulur.
        reservedEvents.forEach { event ->
            val step = OrderStep.entries.firstOrNull { step -> event.type in step.eventTypes } ?: return@forEach
            val time = DateTimeParser.parseInstant(event.time) ?: return@forEach
            val firstReservation = timestamps[step]
            if (firstReservation != null && !time.isBefore(firstReservation)) return@forEach
            timestamps[step] = time
        }
        state.update { current ->
            val merged = timestamps + current.timestamps
            // A courier position from this response is stamped with the current time, so
            // updateConnectionState treats it as fresh.
            val courierPosition = GeoPoint.from(dto.courierLat, dto.courierLng)?.let {
                CourierLocation(it.lat, it.lng, null, Instant.now())
            }
            current.copy(
                timestamps = merged,
                courierLocation = courierPosition ?: current.courierLocation,
                courierId = dto.courierId ?: current.courierId,
                pickup = GeoPoint.from(dto.pickupLat, dto.pickupLng) ?: current.pickup,
                dropoff = GeoPoint.from(dto.dropoffLat, dto.dropoffLng) ?: current.dropoff
            )
        }
    }

    /**
     * Does nothing once a tracking number is in state. For an OrderId: success with a number
     * stores it; a non-404 failure sets errorType; a 404, or a success without a number, sets
     * notFound.
     */
    suspend fun lookupOrder(id: OrderIdentifier) {
        if (!state.value.trackingNumber.isNullOrBlank()) return
        // A tracking number (the musteri/takip/{no} route) needs no lookup: it is the number.
        if (id is TrackingNumber) {
            state.update { it.copy(trackingNumber = id.number) }
            return
        }
        // Identifiers that are neither TrackingNumber nor OrderId end here and change nothing.
        val orderId = id as? OrderId ?: return
        val result = api.getOrderById(orderId.value)
        val code = result.statusCode
        val tno = result.value?.trackingNumber
        when {
            result.success && !tno.isNullOrBlank() -> state.update { it.copy(trackingNumber = tno) }

            !result.success && code != 404 ->
                state.update { it.copy(errorType = ErrorKind.from(result.error, code, online)) }

            else -> state.update { it.copy(notFound = true) }
        }
    }

    /**
     * The spinner shows only before the first successful load. Cancelling the previous job keeps
     * at most one sync running.
     */
    fun startTracking(id: OrderIdentifier) {
        state.update { it.copy(loading = !it.live, errorType = null, notFound = false) }
        listening = true
        job?.cancel()
        job = viewModelScope.launch {
            syncState(id)
        }
    }

    /**
     * Steps run in this order: lookup, anonymous order, event details, hub. When offline, it stops
     * early and shows AgYok only if nothing has loaded yet.
     */
    suspend fun syncState(id: OrderIdentifier) {
        if (!online) {
            state.update { it.copy(loading = false, errorType = if (!it.live) ErrorKind.AgYok else it.errorType) }
            return
        }

        lookupOrder(id)
        val trackingNumber = state.value.trackingNumber

        if (trackingNumber.isNullOrBlank()) {
            // Takip numarası yoksa yalnızca yükleme sona erer; hata veya 404 durumu lookupOrder tarafından yazılır.
            state.update { it.copy(loading = false) }
            return
        }

        fetchAnonymousOrder(trackingNumber)
        fetchTrackingDetails(trackingNumber)

        val syncState = state.value
        if (isActiveStatus(syncState.status) && syncState.live) {
            // Hub bağlı değilse en fazla 30 saniyede bir yeniden bağlanmayı dener.
            val session = hubSession
            // A missing session or connection also counts as closed, because the null-safe
            // comparison with CONNECTED is then true.
            val isHubClosed = session?.connection?.connectionState != HubConnectionState.CONNECTED
            if (isHubClosed) {
                val now = SystemClock.elapsedRealtime()
                // Zero means no attempt has been made yet; disconnect resets it to zero.
                // elapsedRealtime is monotonic, so wall-clock changes don't affect the gap.
                // Example: after an attempt at 100000 ms, the next one is allowed at 130000 ms.
                if (lastReconnectTime == 0L || now - lastReconnectTime >= 30_000L) {
                    lastReconnectTime = now
                    // The session is created once and reused. Each location it delivers is written
                    // to state and the chip is recomputed.
                    val session = hubSession ?: HubSessionManager(
                        { tokenManager.getToken() },
                        { location: CourierLocation ->
                            state.update { it.copy(courierLocation = location) }
                            updateConnectionState()
                        }
                    ).also { hubSession = it }
                    // The courier id is sent only for a non-shared view with a non-blank token and
                    // id; otherwise null is passed.
                    val courierId = syncState.courierId.takeUnless {
                        syncState.sharedView || tokenManager.getToken().isNullOrBlank() || it.isNullOrBlank()
                    }

                    // connect runs on the IO dispatcher, and this sync suspends until it returns.
                    withContext(Dispatchers.IO) {
                        session.connect(trackingNumber, courierId)
                    }
                }
            }
        }
        state.update { it.copy(loading = false) }
    }

    /** The screen's connectivity flag; the chip is recomputed with it. */
    fun setOnline(online: Boolean) {
        this.online = online
        updateConnectionState()
    }

    /**
     * The auto-refresh loop; each call to the two-argument syncState cancels and replaces it.
     */
    private var refreshJob: Job? = null

    /**
     * Starts tracking [id]; with [autoRefresh] the order is synced again every [REFRESH_MILLIS]
     * while tracking lasts, and the chip is recomputed after each sync.
     */
    fun syncState(id: OrderIdentifier, autoRefresh: Boolean) {
        startTracking(id)
        refreshJob?.cancel()
        refreshJob = null
        if (!autoRefresh) return
        refreshJob = viewModelScope.launch {
            // Each round waits REFRESH_MILLIS, then joins the current sync job so it doesn't
            // overlap a manual start, then syncs inline. The loop ends once disconnect clears
            // listening or cancels it.
            while (listening) {
                delay(REFRESH_MILLIS)
                job?.join()
                syncState(id)
                updateConnectionState()
            }
        }
    }

    /** Retry from the error and not-found states: loads [id] again. */
    fun fetchTrackingDetails(id: OrderIdentifier) = startTracking(id)

    /** The tracking number was copied; the row shows it. */
    fun onTrackingNumberCopied() {
        state.update { it.copy(copied = true) }
    }

    /**
     * Clearing listening first keeps the refresh loop from starting another round. The session is
     * marked stopped and its connection detached before stop is called. Errors from stop are
     * ignored, both thrown and reported through the error callback. Resetting lastReconnectTime
     * lets the next sync reconnect at once.
     */
    fun disconnect() {
        listening = false
        job?.cancel()
        job = null
        refreshJob?.cancel()
        refreshJob = null
        hubSession?.apply {
            stopped = true
            connection?.let { hubConnection ->
                connection = null
                try {
                    hubConnection.stop().subscribe({}, {})
                } catch (th: Throwable) {
                    // Kapatma sırasındaki hatalar yok sayılır.
                }
            }
        }
        hubSession = null
        lastReconnectTime = 0L
    }

    /**
     * Ends the jobs and the hub together with the ViewModel.
     */
    override fun onCleared() = disconnect()

    companion object {
        /** How often an auto-refreshing screen syncs the order again. */
        const val REFRESH_MILLIS = 10_000L
    }
}
