/*
 * Runs one of many small suspend tasks, chosen by an integer case id, as a function that takes a
 * receiver and a continuation, so a single class can serve as the body of launch, async,
 * withContext, coroutineScope, callbackFlow or flow collectors. The constructors only decide which
 * of the three slots, source, payload and target, holds which object, and execute casts them back
 * by case. Most cases move a view model's state flow through a busy, result and error sequence
 * around one repository call. Others bridge coroutines to futures and deferreds, register network
 * callbacks, merge constraint flows, or queue updates to a preference store.
 */
package app.coroutines2

import auction.ui.ActionRunner
import android.net.Uri
import android.nfc.Tag
import android.os.Build
import android.view.InputEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.viewModelScope
import callbacks.UnregisterAction
import camera.MapCameraState
import channelflow.ChannelBackedFlow
import checkout.CheckoutTask
import collectors.StateCollector
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.core.data.remote.CourierDeliveryDto
import com.fentazo.sadecekurye.core.data.remote.CourierDistanceTodayDto
import com.fentazo.sadecekurye.core.data.remote.CourierTodayStatsDto
import com.fentazo.sadecekurye.core.domain.model.Comment
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.EmergencyAlert
import com.fentazo.sadecekurye.core.domain.model.OrderEstimate
import com.fentazo.sadecekurye.emergency.EmergencyViewModel
import com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import com.fentazo.sadecekurye.musteri.A3PaketViewModel
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel
import com.fentazo.sadecekurye.musteri.A8TakipViewModel
import com.fentazo.sadecekurye.musteri.TaslakAdres
import customer.AddressUiState
import customer.OrderQuote
import customer.PackagePhotoLoader
import customer.SuggestionItem
import customer.SuggestionSource
import customer.TrackingMode
import customer.TrackingRequest
import domain.DailySummary
import domain.FuelInfo
import domain.ShiftInfo
import flows.FlowStep
import flows.MergedFlow
import foreground.ForegroundUpdater
import image.ImageFailure
import image.ImageRequestSpec
import image.ImageSuccess
import imageloader.RealLoader
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginUiState
import login.SharedTask
import app.map.sheet.MapState
import model.WorkSpecRecord
import network.CloseAction
import network.ConstraintBlocked
import network.ConstraintCollector
import network.ConstraintListener
import network.ConstraintsTracker
import network.NETWORK_TAG
import network.NetworkRequestController
import network.RequestCallback
import network.SharedNetworkCallbacks
import auth.nfc.ApduTransceiver
import auth.nfc.NfcPhase
import auth.nfc.NfcScanState
import auth.nfc.NfcUiState
import painter.PainterFailure
import painter.PainterInput
import painter.PainterSuccess
import painter.RemotePainter
import painter.toPainter
import payment.PaymentError
import repository.CourierTodayRepository
import repository.CourierTodayTask
import app.result.ErrorResult
import app.result.Loading
import result.NetworkResult
import app.result.Success
import scoped.ScopedBlock
import session.SessionRunner
import store.PreferenceStore
import store.StoreClosed
import store.StoreCompletion
import store.StoreData
import store.StoreReadFailure
import store.StoreState
import store.StoreTask
import store.StoreUninitialized
import store.UpdateMessage
import streams.CompletionFlow
import streams.SourceFlow
import streams.TransformedFlow
import today.TodayTask
import tracking.isActiveStatus
import values.ValueSource
import work.WORKER_TAG
import work.WorkerRunner
import work.awaitWorker
import workcore.BackgroundWorker
import workcore.WorkConstraints
import workcore.WorkLog

/**
 * The slots are typed Any? and are cast inside each case, so a wrong object or wrong case id only
 * fails at run time with a ClassCastException when that case runs. source and target are mutable,
 * while caseId and payload are fixed at construction.
 */
@Suppress("UNCHECKED_CAST")
class AppCoroutine(val caseId: Int, var source: Any?, val payload: Any?, var target: Any?) :
    (Any?, Continuation<Any?>) -> Any? {

    /**
     * Case 15 runs the block and completes the deferred with the block's value or its exception.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?) :
        this(15, deferred, block, null)

    /**
     * Leaves source and target null, so it fits only cases that read just the payload, such as 26.
     */
    constructor(payload: Any?, caseId: Int) : this(caseId, null, payload, null)

    constructor(source: Any?, payload: Any?, caseId: Int) : this(caseId, source, payload, null)

    /**
     * Takes target first, unlike the primary constructor, whose order is case id, source, payload,
     * target.
     */
    constructor(target: Any?, source: Any?, payload: Any?, caseId: Int) : this(caseId, source, payload, target)

    /**
     * Case 1 stores the block in source and the completer in payload, which hands a suspend
     * block's outcome to a ListenableFuture.
     */
    constructor(block: suspend CoroutineScope.() -> Any?, completer: CallbackToFutureAdapter.Completer<Any?>) :
        this(1, block, completer, null)

    // Every invocation runs the selected block as a fresh coroutine with the given receiver.
    override fun invoke(receiver: Any?, continuation: Continuation<Any?>): Any? {
        // The receiver is captured here and passed to execute, where each case casts it to what
        // its launcher supplies, such as a CoroutineScope, ProducerScope or FlowCollector.
        val block: suspend () -> Any? = { execute(receiver) }
        // Starts the block on the caller's thread without dispatching, and returns either its
        // result or the suspended marker, which tells the caller that the continuation will be
        // resumed later.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Every branch returns a value for the continuation; most return Unit, while cases 8, 17 and
     * the async cases 20 and 27 return the awaited result.
     */
    private suspend fun execute(receiver: Any?): Any? {
        return when (caseId) {
            0 -> {
                (target as RegistrationClient).registrar.register(source as Uri, payload as InputEvent?)
                Unit
            }

            // The completer receives exactly one outcome: the block's value, a cancellation, or
            // any other throwable as an exception.
            1 -> {
                val completer = payload as CallbackToFutureAdapter.Completer<Any?>
                try {
                    completer.set((source as suspend CoroutineScope.() -> Any?).invoke(receiver as CoroutineScope))
                } catch (e: CancellationException) {
                    completer.setCancelled()
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                Unit
            }

            // The three repository calls run at the same time in the receiver scope. Failed stats
            // or distance calls turn into null, but a failed deliveries call ends the case with
            // the repository's failure result.
            2 -> {
                val repository = payload as CourierTodayRepository
                val scope = receiver as CoroutineScope
                var deliveredCount = 0
                // The number passed to CourierTodayTask picks which repository call that child
                // performs.
                val statsJob = scope.async(
                    block = CourierTodayTask(repository, null, 0) as suspend CoroutineScope.() -> Result<CourierTodayStatsDto>
                )
                val distanceJob = scope.async(
                    block = CourierTodayTask(repository, null, 1) as suspend CoroutineScope.() -> Result<CourierDistanceTodayDto>
                )
                val deliveriesJob = scope.async(
                    block = CourierTodayTask(repository, null, 2) as suspend CoroutineScope.() -> Result<List<CourierDeliveryDto>>
                )
                val stats = statsJob.await().getOrNull()
                val distance = distanceJob.await().getOrNull()
                val deliveriesResult = deliveriesJob.await()
                val error = deliveriesResult.exceptionOrNull()
                if (error != null) {
                    // The failure message is a fixed literal handed to the repository with the
                    // error.
                    repository.failure("Bug\u00fcn\u00fcn \u00f6zeti al\u0131namad\u0131", error)
                } else {
                    val deliveries = deliveriesResult.getOrThrow()
                    val zone = CourierTodayRepository.ZONE
                    val today = LocalDate.now(zone)
                    var earnings = BigDecimal.ZERO
                    var hasActive = false
                    // An active status sets hasActive whatever the delivery date is, while
                    // earnings and the count include only deliveries in Delivered status created
                    // today in ZONE.
                    for (dto in deliveries) {
                        if (CourierTodayRepository.ACTIVE_STATUSES.contains(dto.status)) {
                            hasActive = true
                        }
                        if (dto.status == "Delivered") {
                            val text = dto.createdAt.trim()
                            // The timestamp may come as an instant, an offset date-time or a local date-time (UTC)
                            val instant: Instant? = if (text.length == 0) {
                                null
                            } else {
                                runCatching { Instant.parse(text) }.getOrNull()
                                    ?: runCatching { OffsetDateTime.parse(text).toInstant() }.getOrNull()
                                    ?: runCatching { LocalDateTime.parse(text).toInstant(ZoneOffset.UTC) }.getOrNull()
                            }
                            if (instant == null || instant.atZone(zone).toLocalDate() != today) {
                                continue
                            }
                            deliveredCount++
                            val courierEarning = dto.courierEarning
                            if (courierEarning != null) {
                                // Going through valueOf on a double keeps its shortest decimal
                                // form, so 10.5 and 3.125 add up to exactly 13.625.
                                earnings = earnings.add(BigDecimal.valueOf(courierEarning.toDouble()))
                            }
                        }
                    }
                    // Rounds the sum half up to two places, so 13.625 becomes 13.63 and an empty
                    // list gives 0.00.
                    val totalEarnings = earnings.setScale(2, RoundingMode.HALF_UP)
                    // A tracked distance counts only when it has at least two points, since fewer
                    // cannot form a path. Otherwise the stats distance is used, and this is null
                    // when stats failed too.
                    var distanceKm: Double? = distance?.takeIf { it.pointCount >= 2 }?.distanceKm
                    if (distanceKm == null) {
                        distanceKm = stats?.distanceKm
                    }
                    // Minutes become seconds, so 90 online minutes give 5400. The value is null
                    // when stats are missing.
                    val onlineSeconds = if (stats != null) stats.onlineMinutes * 60 else null
                    var consumption = repository.settings.prefs.getFloat("consumption_l_100km", 0.0f).toDouble()
                    // The negated comparison also catches NaN as well as zero and negative stored
                    // values, and all of them fall back to 2.8 litres per 100 km.
                    if (!(consumption > 0.0)) {
                        consumption = 2.8
                    }
                    val fuelPricePerLiter = stats?.fuelPricePerLiter
                    val fuelPrice = if (fuelPricePerLiter != null) BigDecimal.valueOf(fuelPricePerLiter.toDouble()) else null
                    val fuel = FuelInfo(consumption, fuelPrice)
                    // The summary is built only on the success path, and the date it carries is
                    // the same day used to filter deliveries.
                    Success(DailySummary(today, deliveredCount, totalEarnings, distanceKm, onlineSeconds, hasActive, fuel))
                }
            }

            3 -> {
                // Does nothing when no camera target is pending. The first element of the pair is
                // used as latitude and the second as longitude.
                val location = (payload as State<AddressUiState>).value.pendingCameraTarget ?: return Unit
                val update = CameraUpdateFactory.newLatLngZoom(LatLng(location.first, location.second), 16.0f)
                (target as MapCameraState).animate(update, Int.MAX_VALUE)
                (source as A2AdresViewModel).state.update { it.copy(pendingCameraTarget = null) }
                Unit
            }

            4 -> {
                val query = payload as String
                val viewModel = source as A2AdresViewModel
                // A cancellation during this wait ends the case before isSearching is set or any
                // search starts.
                delay(300L)
                viewModel.state.update { it.copy(isSearching = true) }
                val current = viewModel.state.value
                val searchResult = runCatching {
                    // Both the search and the cast run inside runCatching, so a failure of either
                    // goes down the error branch.
                    viewModel.addressSearch.search(query, current.latitude, current.longitude) as List<TaslakAdres>
                }
                val error = searchResult.exceptionOrNull()
                if (error == null) {
                    val found = searchResult.getOrThrow()
                    // Search results come first, each with an id built from its index and
                    // coordinates, for example arama-0-41.0,29.0 for the first result at 41.0,
                    // 29.0. Saved suggestions for the same query follow.
                    viewModel.state.update { state ->
                        val suggestions = found.mapIndexed { index, adres ->
                            SuggestionItem(
                                "arama-" + index + "-" + adres.latitude + "," + adres.longitude,
                                SuggestionSource.Arama,
                                adres.title,
                                adres.subtitle,
                                adres
                            )
                        } + viewModel.savedSuggestions(query)
                        // showEmpty is true only when neither the search nor the saved suggestions
                        // produced anything.
                        state.copy(
                            suggestions = suggestions,
                            isSearching = false,
                            searchError = null,
                            showEmpty = suggestions.isEmpty()
                        )
                    }
                } else {
                    // On failure, saved suggestions are still shown, and the error falls back to a
                    // fixed message when the exception has none. showEmpty is left as it was.
                    viewModel.state.update { state ->
                        state.copy(
                            suggestions = viewModel.savedSuggestions(query),
                            isSearching = false,
                            searchError = error.message ?: "Arama yap\u0131lamad\u0131"
                        )
                    }
                }
                Unit
            }

            5 -> {
                val uriString = payload as String
                val viewModel = target as A3PaketViewModel
                val state = viewModel.state
                // The photo is decoded on the IO dispatcher, and a null result counts as a load
                // failure.
                val bitmap = withContext(
                    Dispatchers.IO,
                    PackagePhotoLoader(viewModel, uriString, null, 0) as suspend CoroutineScope.() -> ImageBitmap?
                )
                if (bitmap == null) {
                    state.update { it.copy(isLoading = false, loadFailed = true) }
                } else {
                    state.update { it.copy(isLoading = false, loadFailed = false, photo = bitmap) }
                    (source as (String) -> Unit).invoke(uriString)
                }
                Unit
            }

            6 -> {
                val draft = payload as CreateOrderDraft
                val viewModel = source as A6OdemeViewModel
                val state = viewModel.state
                // isEstimating is cleared as soon as the call returns, whatever the outcome,
                // before the result is checked.
                state.update { it.copy(isEstimating = true) }
                // The old price is read before the call so that it can be compared with the new
                // estimate afterwards.
                val previousPrice = state.value.currentEstimate()?.price
                val response = viewModel.orderRepository.estimate(
                    draft.pickupLat,
                    draft.pickupLon,
                    draft.dropoffLat,
                    draft.dropoffLon,
                    draft.deliveryWindow,
                    draft.isInsured
                )
                state.update { it.copy(isEstimating = false) }
                when (response) {
                    is Success -> {
                        // Only apply the estimate if it still belongs to the current draft
                        if (state.value.quote?.draft != draft) {
                            // A response for a draft that has since been replaced is dropped, so a
                            // slow older request cannot overwrite the newer quote.
                            return Unit
                        }
                        val estimate = response.data as OrderEstimate
                        state.update { current ->
                            current.copy(quote = current.quote?.let { OrderQuote(it.draft, estimate) }, error = null)
                        }
                        viewModel.lastEstimateAt = System.currentTimeMillis()
                        // Differences of 0.001 or less count as equal. A move from 100.0 to 101.5
                        // launches case 6 of CheckoutTask in the view model scope, while 100.0 to
                        // 100.0005 does not.
                        if (previousPrice != null && Math.abs(previousPrice - estimate.price) > 0.001) {
                            viewModel.viewModelScope.launch(
                                block = CheckoutTask(viewModel, null, 6) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }

                    is ErrorResult -> state.update {
                        // Error responses keep the current quote and set an error built from the
                        // message, code and the view model's hint.
                        it.copy(error = PaymentError.from(response.message, response.code, viewModel.errorHint))
                    }

                    is Loading -> {}
                }
                Unit
            }

            7 -> {
                val viewModel = source as A8TakipViewModel
                val scope = receiver as CoroutineScope
                // Polling stops as soon as the scope is cancelled or the view model's isPolling
                // flag is cleared, and this is checked both before the first load and after every
                // wait.
                if (!scope.isActive || !viewModel.isPolling) {
                    return Unit
                }
                viewModel.loadTracking(payload as TrackingRequest)
                while (true) {
                    viewModel.updateDerivedState()
                    val value = viewModel.state.value
                    val status = value.status
                    val isLoaded = value.isLoaded
                    // The loop ends when a loaded order is no longer in an active status, when the
                    // state is finished, or when an error arrived before anything had loaded. An
                    // error after a successful load keeps the polling going.
                    if (!isActiveStatus(status) && isLoaded || value.isFinished || value.error != null && !isLoaded) {
                        return Unit
                    }
                    // Waits 20 s between loads in Canli mode and 5 s in any other mode.
                    delay(if (value.mode == TrackingMode.Canli) 20000L else 5000L)
                    if (!scope.isActive || !viewModel.isPolling) {
                        return Unit
                    }
                    viewModel.loadTracking(payload as TrackingRequest)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }

            8 -> {
                val worker = source as BackgroundWorker
                val runner = target as WorkerRunner
                val spec = runner.workSpec
                // Only expedited work on SDK versions below 31 takes this step. It runs on the
                // main thread executor and must finish before startWork is called.
                if (spec.expedited && Build.VERSION.SDK_INT < 31) {
                    val mainThreadExecutor = runner.taskExecutor.mainThreadExecutor
                    withContext(
                        mainThreadExecutor.asCoroutineDispatcher(),
                        androidx.lifecycle.j0_2(
                            worker,
                            spec,
                            payload as ForegroundUpdater,
                            runner.context,
                            null,
                            18
                        ) as suspend CoroutineScope.() -> Any?
                    )
                }
                WorkLog.get().debug(WORKER_TAG, "Starting work for " + spec.workerClassName)
                val future = worker.startWork()
                // The case's result is whatever awaitWorker produces from the worker's future.
                awaitWorker(future, worker)
            }

            9 -> {
                (target as SessionRunner).keepAlive()
                Unit
            }

            10 -> {
                val producer = receiver as ProducerScope<Any?>
                val request = (source as WorkConstraints).networkRequest()
                // With no network request in the constraints, closing the channel completes the
                // flow at once without registering anything.
                if (request == null) {
                    producer.channel.close()
                    return Unit
                }
                val controller = payload as NetworkRequestController
                // This child job lives in the producer scope and is passed to the state handler
                // along with the producer.
                val timeoutJob = producer.launch(
                    block = AppTask(controller, producer, null, 14) as suspend CoroutineScope.() -> Unit
                )
                val onState = androidx.navigation.u_2(6, timeoutJob, producer)
                val unregister: UnregisterAction
                if (Build.VERSION.SDK_INT >= 30) {
                    val callback = SharedNetworkCallbacks
                    val connectivityManager = controller.connectivityManager
                    synchronized(SharedNetworkCallbacks.lock) {
                        // The request map and the registration of the shared callback change
                        // together under one lock, so two requests that arrive at the same time
                        // cannot both register the callback or both skip it.
                        val requests = SharedNetworkCallbacks.requests
                        val empty = requests.isEmpty()
                        requests.put(request, onState)
                        // The shared callback is registered only for the first request
                        if (empty) {
                            WorkLog.get().debug(NETWORK_TAG, "NetworkRequestConstraintController register shared callback")
                            connectivityManager.registerDefaultNetworkCallback(callback)
                        }
                    }
                    unregister = UnregisterAction(request, connectivityManager, callback, 2)
                } else {
                    val connectivityManager = controller.connectivityManager
                    val callback = RequestCallback(onState)
                    // The flag records whether registration succeeded, so the close action knows
                    // whether there is anything to unregister.
                    val registered = Ref.BooleanRef()
                    try {
                        WorkLog.get().debug(NETWORK_TAG, "NetworkRequestConstraintController register callback")
                        connectivityManager.registerNetworkCallback(request, callback)
                        registered.element = true
                    } catch (e: RuntimeException) {
                        // Only an exception whose class name ends in TooManyRequestsException is
                        // absorbed. Any other runtime exception is rethrown.
                        if (!e.javaClass.name.endsWith("TooManyRequestsException", false)) {
                            throw e
                        }
                        WorkLog.get().error(NETWORK_TAG, "NetworkRequestConstraintController couldn't register callback", e)
                        // Instead of failing the flow, the collector receives a blocked constraint
                        // state.
                        onState.invoke(ConstraintBlocked(7))
                    }
                    unregister = UnregisterAction(registered, connectivityManager, callback, 1)
                }
                // Suspends until the flow's collector goes away, then runs the unregister action
                // through CloseAction.
                producer.awaitClose(CloseAction(0, unregister) as () -> Unit)
                Unit
            }

            11 -> {
                val spec = source as WorkSpecRecord
                val tracker = target as ConstraintsTracker
                // Only the controllers that apply to this work spec contribute flows. If none
                // apply, the merged flow has no sources.
                val flows = tracker.controllers
                    .filter { it.appliesTo(spec) }
                    .map { it.observe(spec.constraints) }
                // distinctUntilChanged keeps the listener from being told about the same combined
                // state twice in a row.
                val combined = MergedFlow(flows.toList().toTypedArray(), 1).distinctUntilChanged()
                combined.collect(ConstraintCollector(0, payload as ConstraintListener, spec))
                Unit
            }

            12 -> {
                (source as FlowCollector<Any?>).emitAll((payload as ChannelBackedFlow).produce(receiver as CoroutineScope))
                Unit
            }

            13 -> {
                (source as suspend (CoroutineScope, FlowCollector<Any?>) -> Any?)
                    .invoke(receiver as CoroutineScope, payload as FlowCollector<Any?>)
                Unit
            }

            14 -> {
                (source as Ref.ObjectRef<Any?>).element = (payload as ValueSource).fetch()
                Unit
            }

            15 -> {
                val deferred = source as CompletableDeferred<Any?>
                // runCatching also catches cancellation, so a cancelled block completes the
                // deferred exceptionally rather than leaving it open.
                val result = runCatching {
                    (payload as suspend CoroutineScope.() -> Any?).invoke(receiver as CoroutineScope)
                }
                val error = result.exceptionOrNull()
                if (error == null) {
                    deferred.complete(result.getOrNull())
                } else {
                    deferred.completeExceptionally(error)
                }
                Unit
            }

            16 -> {
                val viewModel = target as EmergencyViewModel
                val state = viewModel.state
                state.update { it.copy(isSending = true, error = null) }
                val current = state.value
                val response = viewModel.repository.sendAlert(
                    current.latitude,
                    current.longitude,
                    source as String,
                    payload as String
                )
                when (response) {
                    is Success -> state.update {
                        it.copy(isSending = false, alert = response.data as EmergencyAlert)
                    }

                    is ErrorResult -> state.update {
                        it.copy(isSending = false, error = response.message)
                    }

                    is Loading -> {}
                }
                Unit
            }

            17 -> {
                val scope = receiver as CoroutineScope
                val jobRef = AtomicReference<Job?>(null)
                // coroutineScope waits until the block and all its children finish. Any job the
                // block saved in the reference is then cancelled, so it does not outlive this
                // call.
                val result = coroutineScope(
                    ScopedBlock(
                        source,
                        payload as androidx.compose.ui.graphics.colorspace.a_2,
                        scope,
                        jobRef,
                        null,
                        0
                    ) as suspend CoroutineScope.() -> Any?
                )
                jobRef.get()?.cancel(null)
                result
            }

            // Cases 18 to 27 are written as separate methods. Only the cases that need the
            // receiver get it.
            18 -> scanTag()
            19 -> login()
            20 -> startFlow(receiver)
            21 -> addComment()
            22 -> resolveRoute()
            23 -> moveCameraToUser()
            24 -> loadProfile()
            25 -> refreshDashboard(receiver)
            26 -> collectPreferences(receiver)
            27 -> drainChannel(receiver)

            else -> {
                // The default branch feeds a flow into a produceState scope. Any case id not
                // listed above lands here.
                val scope = payload as ProduceStateScope<Any?>
                val flow = source as Flow<Any?>
                val context = target as CoroutineContext
                // With an empty context, collecting goes straight through StateCollector in the
                // current context. Any other context is switched to first through SharedTask.
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateCollector(scope, 0))
                } else {
                    withContext(context, SharedTask(flow, scope, null, 15) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
        }
    }

    private suspend fun scanTag(): Any? {
        val target = this.target as MutableState<NfcUiState>
        // SCANNING is shown before the blocking exchange with the tag starts.
        target.value = NfcUiState(NfcPhase.SCANNING)

        val tag = this.payload as Tag
        val ap = this.source as ApduTransceiver
        // selectApplet blocks on tag I/O, so it runs on the IO dispatcher and only its result
        // comes back here.
        val isSelected = withContext(Dispatchers.IO) { ap.selectApplet(tag) }

        // The when covers both NfcScanState outcomes, and an error passes its message on to the UI
        // state.
        target.value = when (isSelected) {
            is NfcScanState.Success -> NfcUiState(NfcPhase.SUCCESS)
            is NfcScanState.Error -> NfcUiState(NfcPhase.ERROR, isSelected.message)
        }
        return Unit
    }

    private suspend fun login(): Any? {
        val target = this.target as LoginViewModel
        // Loading is set and statusMessage is cleared before the call, so an old status does not
        // stay on screen while the request runs.
        target.uiState.update {
            it.copy(
                isLoading = true,
                statusMessage = null
            )
        }

        val email = this.source as String
        val state = this.payload as LoginUiState

        // The email comes from source and the password from the captured UI state in payload.
        val response = target.authRepository.login(email, state.password)

        when (response) {

            is Success -> target.uiState.update {
                it.copy(
                    isLoading = false,
                    isLoggedIn = true
                )
            }

            is ErrorResult -> target.uiState.update {
                // Failure clears loading and sets errorMessage but leaves isLoggedIn as it was.
                it.copy(
                    isLoading = false,
                    errorMessage = response.message
                )
            }

            is Loading -> {}
        }
        return Unit
    }

    private suspend fun startFlow(receiver: Any?): Any? {
        val request = source as ImageRequestSpec
        // Main.immediate runs the loader task without re-dispatching when the caller is already on
        // the main thread. Awaiting makes the loader's result this case's result.
        val job = (receiver as CoroutineScope).async(
            Dispatchers.Main.immediate,
            block = SharedTask(payload as RealLoader, request, null, 5) as suspend CoroutineScope.() -> Any?
        )
        return job.await()
    }

    private suspend fun addComment(): Any? {
        val postId = source as String
        val target = this.target as FeedViewModel
        val content = payload as String

        target.state.update { it.copy(isPostingComment = true, commentError = null) }

        val response = target.socialRepository.addComment(postId, content)

        when (response) {
            is Success -> {
                val newComment = response.data as Comment
                // On success, the new comment is added at the end, the input is cleared, and the
                // count goes up by one only on the post whose id matches.
                target.state.update { prev ->
                    prev.copy(
                        isPostingComment = false,
                        comments = prev.comments + newComment,
                        commentInput = "",
                        posts = prev.posts.map { post ->
                            if (post.id == postId) post.copy(commentCount = post.commentCount + 1)
                            else post
                        }
                    )
                }
            }

            is ErrorResult -> target.state.update {
                it.copy(
                    isPostingComment = false,
                    commentError = response.message
                )
            }

            is Loading -> {}
        }
        return Unit
    }

    private suspend fun resolveRoute(): Any? {
        val painter = this.source as RemotePainter
        val input = this.payload as PainterInput
        val handler = painter.requestHandler
        // When a request handler is set, it takes over and the loader is not called.
        if (handler != null) {
            // The boolean argument to buildRequest is true only on the handler path.
            val handled = handler.handle(input.loader, painter.buildRequest(input.model, true))
            painter.applyState(handled)
            return Unit
        }
        val outcome = input.loader.execute(painter.buildRequest(input.model, false))
        val state = when (outcome) {
            is ImageSuccess -> PainterSuccess(toPainter(outcome.image, outcome.request.context, painter.quality), outcome)
            is ImageFailure -> {
                val image = outcome.image
                // A failure can still carry an image, which becomes the failure painter when
                // present; otherwise the painter is null.
                PainterFailure(
                    if (image != null) toPainter(image, outcome.request.context, painter.quality) else null,
                    outcome
                )
            }
        }
        painter.applyState(state)
        return Unit
    }

    private suspend fun moveCameraToUser(): Any? {
        val hasComeOnce = this.payload as MutableState<Boolean>
        val state = this.source as State<MapState>
        // The camera moves to the user only once the location is known and only the first time,
        // since the flag is set right after the animation is started.
        if (state.value.isLocationDetermined && !hasComeOnce.value) {
            val update = CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    state.value.currentLat, state.value.currentLng
                ), 15f
            )
            (this.target as MapCameraState).animate(update, Int.MAX_VALUE)
            hasComeOnce.value = true
        }
        return Unit
    }

    private suspend fun loadProfile(): Any? {
        val actions = this.payload as ActionRunner
        val viewModel = this.target as ProfileViewModel
        viewModel.state.update { it.copy(isLoading = true, errorMessage = null) }
        // Loading is cleared in both outcomes, but the action runner is invoked only after a
        // successful profile load.
        when (val result = viewModel.authRepository.getProfile(this.source as String)) {
            is Success -> {
                viewModel.state.update { it.copy(isLoading = false) }
                actions.invoke()
            }

            is ErrorResult -> viewModel.state.update {
                it.copy(
                    isLoading = false,
                    errorMessage = result.message
                )
            }

            is Loading -> {}
        }
        return Unit
    }

    private suspend fun refreshDashboard(receiver: Any?): Any? {
        val targetValue = this.payload as BugunViewModel
        val scope = receiver as CoroutineScope
        // The three requests run at the same time, and the number given to TodayTask picks which
        // one each child performs.
        val summaryJob = scope.async(block = TodayTask(targetValue, null, 1) as suspend CoroutineScope.() -> NetworkResult<*>)
        val onlineJob = scope.async(block = TodayTask(targetValue, null, 0) as suspend CoroutineScope.() -> NetworkResult<*>)
        val shiftJob = scope.async(block = TodayTask(targetValue, null, 2) as suspend CoroutineScope.() -> NetworkResult<*>)
        val summaryResult = summaryJob.await()
        val onlineResult = onlineJob.await()
        val shiftResult = shiftJob.await()
        // Each part that failed keeps its previous value. Only a summary error sets errorMessage
        // and errorCode, and a successful summary clears both, even when the online or shift
        // request failed.
        targetValue.state.update { current ->
            val summary = (summaryResult as? Success)?.data as DailySummary? ?: current.summary
            val isOnline = if (onlineResult is Success) onlineResult.data as Boolean else current.isOnline
            val shift = if (shiftResult is Success) shiftResult.data as ShiftInfo else current.shift
            val error = summaryResult as? ErrorResult
            current.copy(
                isLoading = false,
                summary = summary,
                shift = shift,
                isOnline = isOnline,
                errorMessage = error?.message,
                errorCode = error?.code,
                isRefreshing = false
            )
        }
        return Unit
    }

    private suspend fun collectPreferences(receiver: Any?): Any? {
        val store = this.payload as PreferenceStore
        val collector = receiver as FlowCollector<Any?>
        // The current store state is read in the store's own scope before anything is emitted.
        val state = withContext(
            store.scope.coroutineContext,
            StoreTask(store, null, 2) as suspend CoroutineScope.() -> StoreState
        )
        // Data is emitted at once. An uninitialized store throws an IllegalStateException, a read
        // failure rethrows the stored error, and a closed store ends the flow without emitting.
        if (state is StoreData) {
            collector.emit(state.value)
        } else {
            if (state is StoreUninitialized) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (state is StoreReadFailure) {
                throw state.error
            }
            if (state is StoreClosed) {
                return Unit
            }
        }
        // Later values come from the state holder's flow, passed through two transforms, one built
        // from the state that was just read, then merged and wrapped so that StoreCompletion runs
        // when collection ends.
        val updates = CompletionFlow(
            MergedFlow(
                TransformedFlow(
                    TransformedFlow(
                        SourceFlow(0, StoreTask(store, null, 0), store.stateHolder.flow),
                        FlowStep(2, 2, null),
                        1
                    ),
                    androidx.lifecycle.p_2(state, null, 23),
                    0
                ),
                3
            ),
            StoreCompletion(store, null)
        )
        collector.emitAll(updates)
        return Unit
    }

    private suspend fun drainChannel(receiver: Any?): Any? {
        val store = this.source as PreferenceStore
        val scope = receiver as CoroutineScope
        // The deferred is completed by the consumer once this update has been applied, and
        // awaiting it returns the update's result to the caller.
        val ack = CompletableDeferred<Any?>(null)
        val message = UpdateMessage(
            payload as suspend (Any?) -> Any?,
            ack,
            store.stateHolder.current(),
            scope.coroutineContext
        )
        val actor = store.actor
        val sendResult = actor.messageQueue.trySend(message)
        // A closed queue rethrows its close cause, or a ClosedSendChannelException when it was
        // closed normally. check then turns any other failed send into an IllegalStateException.
        sendResult.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
        check(sendResult.isSuccess)
        // The consumer is started only when the queue goes from empty to non-empty
        if (actor.pendingCount.value.getAndIncrement() == 0) {
            actor.scope.launch(block = SharedTask(actor, null, 14) as suspend CoroutineScope.() -> Unit)
        }
        // Suspends until the consumer completes the acknowledgement, which may happen after other
        // queued updates have been processed.
        return ack.await()
    }
}
