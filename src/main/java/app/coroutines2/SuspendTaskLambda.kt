/*
 * Runs one of several unrelated suspend bodies, picked by the integer kind given at construction,
 * all behind a single suspend function type. The two constructor values are cast to whatever the
 * chosen branch expects, and the invoke argument supplies the running context: a coroutine scope,
 * a producer scope, a flow collector, a pointer input scope or a plain value. Most branches call
 * into a view model, push results into its state with update, and return Unit. A few branches
 * return the value produced by the call they wrap. Kind 27 builds a new instance of this class
 * with kind 26, so the branches can chain.
 */
package app.coroutines2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.glance.session.SessionWorker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.emergency.EmergencyViewModel
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import com.fentazo.sadecekurye.musteri.A3PaketViewModel
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel
import com.fentazo.sadecekurye.musteri.A7IptalGovdesi
import com.fentazo.sadecekurye.musteri.A9PuanGovdesi
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel
import com.fentazo.sadecekurye.referral.ReferralViewModel
import app.delivery.DateTimeParser
import app.delivery.OrderIds
import app.delivery.OrderStatus
import app.delivery.OrderSummary
import app.delivery.ReviewState
import app.delivery.TrackingScreenState
import app.delivery.TrackingUiState
import app.errors.UiError
import app.delivery.OrderResult
import app.status.SubmitState
import app.status.SubmitStatus
import referral.ErrorState
import referral.LoadedState
import referral.LoadingState
import java.math.BigDecimal
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Suspend bodies shared by several call sites; [kind] selects which one runs.
 * [arg] of [invoke] is the value the body is started with (scope, collector, ...).
 */
class SuspendTaskLambda(
    private val receiver: Any?,  // first value captured by the body
    private val captured: Any?,  // second value captured by the body
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, so only branches that ignore receiver can use this form; kind 27
     * builds its kind 26 lambda this way.
     */
    constructor(captured: Any?, kind: Int) : this(null, captured, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (receiver as c2.c_2).a_3.d(captured as Uri)
            Unit
        }
        1 -> {
            val cameraPositionState = receiver as CameraPositionState
            val model = captured as A2AdresViewModel
            // snapshotFlow emits only when isMoving differs from the last emitted value, and
            // collect never returns on its own, so this branch runs until its coroutine is
            // cancelled.
            snapshotFlow { cameraPositionState.isMoving }.collect { isMoving ->
                model.onCameraMovingChanged(isMoving)
            }
            Unit
        }
        2 -> {
            val host = receiver as A3PaketViewModel
            val path = captured as String
            // Decoding happens on the IO dispatcher, and the state update then runs back on the
            // caller's context.
            val bitmap = withContext(Dispatchers.IO) { decodeImage(host, path) }
            host.state.update { it.copy(processedBitmap = bitmap) }
            Unit
        }
        3 -> {
            val scope = arg as CoroutineScope
            val host = captured as A5TelefonViewModel
            // Ticks once per second and counts both timers down without going below zero. For
            // example, cooldown 2 and lock 0 become 1 and 0 after the first tick and 0 and 0 after
            // the second, which ends the loop.
            while (scope.isActive) {
                delay(1_000L)
                // This flag is assigned inside the update lambda, so if update retries the lambda,
                // the value from its final successful run is the one tested below.
                var stillCounting = false
                host.state.update { current ->
                    val cooldown = if (current.resendCooldownSeconds > 0) {
                        current.resendCooldownSeconds - 1
                    } else {
                        0
                    }
                    val lock = if (current.lockRemainingSeconds > 0) {
                        current.lockRemainingSeconds - 1
                    } else {
                        0
                    }
                    stillCounting = cooldown > 0 || lock > 0
                    current.copy(
                        resendCooldownSeconds = cooldown,
                        // the wrong-code counter starts over once the lock runs out
                        wrongAttempts = if (lock == 0 && current.lockRemainingSeconds > 0) 0 else current.wrongAttempts,
                        lockRemainingSeconds = lock,
                    )
                }
                if (!stillCounting) {
                    // The host's job handle is cleared before the loop exits, so the host never
                    // keeps a reference to a countdown that has finished.
                    host.pollJob = null
                    break
                }
            }
            Unit
        }
        4 -> {
            val host = receiver as A6OdemeViewModel
            // The previous error is cleared and loading is shown before the request starts, and
            // loading is switched off before the result is inspected, so both outcomes leave it
            // false.
            host.state.update { it.copy(isLoading = true, error = null) }
            val res = host.repository.createOrder(captured as CreateOrderDraft)
            host.state.update { it.copy(isLoading = false) }
            when (res) {
                is OrderResult.Success -> host.state.update {
                    it.copy(orderIds = OrderIds(res.value.id, res.value.trackingNumber))
                }
                is OrderResult.Error -> host.state.update {
                    it.copy(error = UiError.from(res.message, res.code, host.pendingSessionToken))
                }
                is OrderResult.Loading -> {}
            }
            Unit
        }
        5 -> {
            val host = receiver as A7AraniyorViewModel
            // Same flow as order creation: the action spinner is on for the request and cleared
            // before any branch runs.
            host.uiState.update { it.copy(error = null, isActionLoading = true) }
            val res = host.api.cancelOrder((captured as TrackingUiState).orderId, A7IptalGovdesi())
            host.uiState.update { it.copy(isActionLoading = false) }
            when {
                res.success -> {
                    // The status is marked as cancelled locally, and polling stops so a later poll
                    // cannot overwrite that status.
                    host.uiState.update { it.copy(currentStatus = OrderStatus.IptalEdildi) }
                    host.stopPolling()
                }
                // A 409 Conflict does not show an error; it reloads the delivery so the screen
                // reflects the server's current status.
                res.statusCode == 409 -> host.refreshDelivery()
                else -> host.uiState.update {
                    it.copy(error = UiError.from(res.message, res.statusCode, host.cancelConfirmOpen))
                }
            }
            Unit
        }
        6 -> {
            // With no courier location the camera stays where it is; otherwise the camera pans to
            // the courier over 240 milliseconds.
            val loc = (receiver as TrackingScreenState).courierLocation
            if (loc != null) {
                (captured as CameraPositionState).animate(
                    CameraUpdateFactory.newLatLng(LatLng(loc.latitude, loc.longitude)),
                    240,
                )
            }
            Unit
        }
        7 -> {
            val host = receiver as A9TeslimViewModel
            host.state.update { it.copy(isSubmitting = true) }
            val f = captured as ReviewState
            // Keeps the filtered tags that are also selected, in filtered order, joined with a
            // middle dot. Tags A and B with comment " hi " give "A · B" on one line and "hi" on
            // the next; no tags and a blank comment give null.
            val selectedLabels = f.filteredTags()
                .filter { it in f.selectedTags }
                .joinToString(" · ") { it.label }
            val body = listOf(selectedLabels, f.comment.trim())
                .filter { it.isNotEmpty() }
                .joinToString("\n")
                .ifEmpty { null }
            val res = host.api.rateOrder(
                f.orderId,
                A9PuanGovdesi(f.rating, body),
            )
            host.state.update { it.copy(isSubmitting = false) }
            when {
                // A successful rating clears the error, resets the stars to zero and drops the
                // pending review.
                res.success -> host.state.update { it.copy(error = null, rating = 0, pendingReview = null) }
                else -> host.state.update {
                    it.copy(error = UiError.from(res.message, res.statusCode, host.isOffline))
                }
            }
            Unit
        }
        8 -> {
            val host = receiver as A9TeslimViewModel
            host.state.update { it.copy(isLoading = true) }
            val res = host.api.getOrderById(captured as String)
            host.state.update { it.copy(isLoading = false) }
            // The dto is null both when the request fails and when a successful response carries
            // no value.
            val dto = if (res.success) res.value else null
            when {
                dto != null -> host.state.update {
                    val parsedStartedAt = DateTimeParser.parseSafely(dto.startedAt)
                    val parsedCompletedAt = DateTimeParser.parseSafely(dto.completedAt)
                    it.copy(
                        loadError = null,
                        isNotFound = false,
                        order = OrderSummary(
                            orderId = dto.id,
                            trackingNumber = dto.trackingNumber,
                            storeName = dto.storeName,
                            startedAt = parsedStartedAt,
                            completedAt = parsedCompletedAt,
                            durationMinutes = if (parsedStartedAt != null && parsedCompletedAt != null && parsedCompletedAt.isAfter(parsedStartedAt)) {
                                Duration.between(parsedStartedAt, parsedCompletedAt).toMinutes().toInt()
                            } else {
                                null
                            },
                            priceAmount = dto.price?.let { price -> BigDecimal.valueOf(price.toDouble()) },
                            photoUrl = dto.photoUrl?.takeIf { url -> url.isNotBlank() },
                            storePhotoUrl = dto.storePhotoUrl?.takeIf { url -> url.isNotBlank() },
                        ),
                    )
                }
                // A 404 without a dto marks the order as not found, and every other failure,
                // including a success with no value, becomes a load error.
                res.statusCode == 404 -> host.state.update { it.copy(isNotFound = true) }
                else -> host.state.update {
                    it.copy(loadError = UiError.from(res.message, res.statusCode, host.isOffline))
                }
            }
            Unit
        }
        // Returns the result of the call directly, with no Unit wrapper.
        9 -> (receiver as d2.a_2).a_3.b(captured as f2.a_2)
        10 -> {
            val sessionScope = arg as m1.o_2
            // Kinds 10 and 26 do the same teardown and differ only in how they compute the key
            // they remove from the map.
            val session = sessionScope.a_3.remove(g1.q_2.b((captured as g1.c_2).a)) as m1.j?
            if (session != null) {
                session.c.i(null)
                session.b.set(false)
                (session as g1.m_2).l.cancel(null)
            }
            Unit
        }
        11 -> {
            val widget = captured as g1.w0_2
            // Any failure in the update is logged and swallowed, so the caller never sees the
            // exception.
            try {
                g1.r0_2(receiver as Context).c(widget, widget.b())
            } catch (e: CancellationException) {
                // cancellation ends the update quietly
            } catch (e: Throwable) {
                Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
            }
            Unit
        }
        12 -> {
            val host = captured as ReferralViewModel
            val state = host.mutableState
            state.value = LoadingState
            val next = when (val r = host.repository.loadStats()) {
                is OrderResult.Success -> LoadedState(r.value)
                is OrderResult.Error -> ErrorState(r.message ?: "Hata")
                is OrderResult.Loading -> LoadingState
            }
            state.value = next
            Unit
        }
        13 -> {
            val intent = receiver as Intent
            try {
                // Each requireNotNull, require or check failure below throws an exception that the
                // catch near the end logs instead of propagating.
                val extras = requireNotNull(intent.extras) {
                    "The intent must have action parameters extras."
                }
                val parametersBundle = requireNotNull(
                    extras.getBundle("ActionCallbackBroadcastReceiver:parameters"),
                ) {
                    "The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters"
                }
                val parameters = fa.l_2.x().a
                // Every key in the bundle is copied: a null value removes that key, and any other
                // value replaces the existing one.
                for (key in parametersBundle.keySet()) {
                    val parameterKey = f1.c_2<Any>(key)
                    val value = parametersBundle.get(key)
                    if (value == null) {
                        parameters.remove(parameterKey)
                    } else {
                        parameters[parameterKey] = value
                    }
                }
                // The checked flag is copied only when the extra is present, so an absent extra
                // never turns into false.
                if (extras.containsKey("android.widget.extra.CHECKED")) {
                    parameters[h1.g_2.a] = extras.getBoolean("android.widget.extra.CHECKED")
                }
                val callbackClassName = requireNotNull(
                    extras.getString("ActionCallbackBroadcastReceiver:callbackClass"),
                ) {
                    "The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass"
                }
                // getInt returns 0 for a missing key, so the key has to exist before zero can be
                // trusted as a real widget id.
                require(intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                    "To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId"
                }
                val appWidgetId = extras.getInt("ActionCallbackBroadcastReceiver:appWidgetId")
                // The class is loaded by name, its type is checked, and it is created through its
                // no-argument constructor; a missing class or constructor throws and is logged
                // below.
                val callbackClass = Class.forName(callbackClassName)
                check(h1.a_2::class.java.isAssignableFrom(callbackClass)) {
                    "Provided class must implement ActionCallback."
                }
                (callbackClass.getDeclaredConstructor().newInstance() as h1.a_2)
                    .onAction(captured as Context, g1.c_2(appWidgetId), parameters)
            } catch (e: CancellationException) {
                // Cancellation is rethrown here, unlike in kind 11, so the surrounding coroutine
                // still sees that it was cancelled.
                throw e
            } catch (t: Throwable) {
                Log.e("GlanceAppWidget", "Error in Glance App Widget", t)
            }
            Unit
        }
        14 -> {
            // The one-second wait and the message describe a timeout. trySend does not suspend and
            // simply fails if the channel can no longer take the value.
            delay(1000L)
            c3.v.e().a(
                h3.m_2.a,
                "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms",
            )
            (captured as ProducerScope<Any?>).trySend(h3.b_2(7))
            Unit
        }
        15 -> {
            val producer = arg as ProducerScope<Any?>
            (captured as Flow<Any?>).collect { producer.send(it) }
            Unit
        }
        16 -> {
            val producer = arg as ProducerScope<Any?>
            val controller = captured as i3.b_2
            val listener = i3.a_2(controller, producer)
            val tracker = controller.a
            // The listener is added under the lock. A duplicate add returns false, which skips
            // both the setup and the initial notification.
            synchronized(tracker.c) {
                if (tracker.d.add(listener)) {
                    if (tracker.d.size == 1) {
                        // first listener: read the current state and start tracking
                        tracker.e = tracker.c()
                        c3.v.e().a(j3.f_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                        tracker.e()
                    }
                    listener.a(tracker.e)
                }
            }
            // Keeps the producer open until its channel closes, then runs the given callback with
            // the controller and the listener.
            producer.awaitClose(androidx.navigation.p_2(1, controller, listener))
            Unit
        }
        17 -> {
            (captured as i9.e_2<Any?>).e(arg as ProducerScope<Any?>)
            Unit
        }
        18 -> {
            (captured as i9.f_2<Any?, Any?>).i(arg as FlowCollector<Any?>)
            Unit
        }
        19 -> {
            (captured as FlowCollector<Any?>).emit(arg)
            Unit
        }
        20 -> {
            // The non-null assertion throws if the scope's context has no transaction element. The
            // counter goes up before the body runs and down afterwards even on failure; going from
            // 0 to 1 and back to 0 passes, while dropping below 0 throws.
            val transaction = (arg as CoroutineScope).coroutineContext[j2.a0_2.i]!! as j2.a0_2
            transaction.h.incrementAndGet()
            try {
                (captured as suspend () -> Any?).invoke()
            } finally {
                if (transaction.h.decrementAndGet() < 0) {
                    throw IllegalStateException("Transaction was never started or was already released.")
                }
            }
        }
        21 -> {
            val onFinished = captured as () -> Unit
            try {
                // The completion callback runs whether or not this call throws.
                j2.m0_2.b(receiver as j2.m0_2)
            } finally {
                onFinished()
            }
            Unit
        }
        22 -> (receiver as suspend (Any?) -> Any?).invoke(captured)
        // The reference's element is read when invoke runs, not when the lambda was built, so
        // later writes to the reference are seen.
        23 -> (receiver as suspend (Any?) -> Any?).invoke((captured as Ref.ObjectRef<Any?>).element)
        24 -> {
            val pressed = captured as MutableState<Boolean>
            (arg as PointerInputScope).detectTapGestures(
                onPress = {
                    pressed.value = true
                    tryAwaitRelease()
                    pressed.value = false
                },
            )
            Unit
        }
        25 -> {
            val host = captured as EmergencyViewModel
            // Any failure while fetching the location leaves the stored coordinates unchanged.
            val location = runCatching { host.fetchLocation() }.getOrNull()
            if (location != null) {
                host.uiState.update { it.copy(latitude = location.first, longitude = location.second) }
            }
            Unit
        }
        26 -> {
            val sessionScope = arg as m1.o_2
            val session = sessionScope.a_3.remove((captured as m1.j).a_3) as m1.j?
            if (session != null) {
                session.c.i(null)
                session.b.set(false)
                (session as g1.m_2).l.cancel(null)
            }
            Unit
        }
        27 -> {
            val worker = receiver as SessionWorker
            (worker.d as m1.p_2).a(SuspendTaskLambda(captured, 26))
            Unit
        }
        28 -> {
            val timerScope = arg as m1.f0_2
            val worker = captured as SessionWorker
            val applicationContext = worker.applicationContext
            val onSession = m1.s_2(worker, null, timerScope)
            val onIdle = m1.u_2(worker, null, timerScope)
            // coroutineScope returns only after every child launched by the body has finished.
            coroutineScope(
                androidx.lifecycle.j0_2(applicationContext, onIdle, onSession, null, 15)
                    as suspend CoroutineScope.() -> Any?,
            )
        }
        else -> {
            // Only a SUCCESS status waits 1.5 seconds and then runs the callback; any other status
            // returns at once.
            val state = captured as MutableState<SubmitState>
            if (state.value.status == SubmitStatus.SUCCESS) {
                delay(1500L)
                (receiver as () -> Unit).invoke()
            }
            Unit
        }
    }
}
