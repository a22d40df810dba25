/*
 * Runs one of twenty-six suspend bodies, picked by variant, as a resumable state machine. label
 * names the suspension point to resume at, and the four arg fields hold captured inputs plus the
 * locals a body must keep across a suspension. create copies the captured fields into a fresh
 * instance of the same variant, in some variants also storing the invocation argument in one
 * field, and invoke builds that instance and runs its first step. The bodies cover lock-bracketed
 * blocks, retried view-model state updates, broadcast and widget work, location-queue
 * notifications, flow sharing, database table observation, snackbar error display, parallel daily
 * loads and navigation transitions.
 */
package androidx.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.location.Location
import android.util.Log
import android.view.View
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.TaslakAdres
import com.fentazo.sadecekurye.tracking.TrackingForegroundService
import daily.DailyLoadTask
import app.bugun.screen.DailyState
import provider.DocumentStatus
import domain.FuelSummary
import provider.UserProfileSummary
import kotlinx.coroutines.Job
import e9.v1_2
import app.ui.components.BugunInfo as ErrorKind
import app.feed.coroutines.FeedState
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import app.jobs.ui.JobsState
import app.callbacks.LocationPayload
import app.map.sheet.MapState
import app.delivery.AddressPrefillFunction
import app.delivery.OrderListState
import orders.ShipmentSummary
import app.result.Result as DataResult
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import tracking.ui.TrackingState

// Several coroutine bodies share this class; [variant] selects the body that runs.
class j0_2 : j8.i_2, Function2<Any?, Any?, Any?> {

    // region coroutine label
    var label: Int = 0
    // endregion

    // region captured values
    var firstArg: Any? = null
    /**
     * Only ever set in a constructor, so every body treats it as read-only input and it survives
     * all suspensions without being saved again.
     */
    val secondArg: Any?
    var thirdArg: Any? = null
    /**
     * Often starts as the argument passed to invoke (see create) and is then reused by several
     * bodies to hold a local across a suspension, so its meaning depends on both variant and
     * label.
     */
    var fourthArg: Any? = null
    // endregion

    // region body selector
    val variant: Int
    // endregion

    // region constructors

    constructor(mutex: n9.c_2, block: c2.a_2, continuation: kotlin.coroutines.Continuation<Any?>?) : super(2, continuation) {
        // Body 0 reads the lock object back from secondArg and the block from firstArg. thirdArg
        // and fourthArg stay null until the body uses them to save state before suspending.
        this.variant = 0
        this.secondArg = mutex
        this.firstArg = block
    }

    /**
     * fourthArg is left null here. create fills it with the invocation argument, which body 1
     * casts to a CoroutineScope.
     */
    constructor(lifecycle: o_2, state: n_2, block: c2.a_2, continuation: kotlin.coroutines.Continuation<Any?>?) : super(2, continuation) {
        this.variant = 1
        this.firstArg = lifecycle
        this.secondArg = state
        this.thirdArg = block
    }

    /**
     * In create this form serves variants 7 and 22. Both then receive their scope in firstArg from
     * the invocation argument.
     */
    constructor(capture: Any?, continuation: kotlin.coroutines.Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.secondArg = capture
    }

    /**
     * In create this form serves variants 8 and 9. Variant 9 then gets the invocation argument in
     * thirdArg, while variant 8 gets nothing extra.
     */
    constructor(first: Any?, second: Any?, continuation: kotlin.coroutines.Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.firstArg = first
        this.secondArg = second
    }

    /**
     * Serves most variants that need three captures. Example: body 11 calls this with (upstream,
     * shared, initial, null, 10), so the variant 10 instance finds upstream in thirdArg, shared in
     * firstArg and initial in secondArg, which is where body 10 reads them.
     */
    constructor(third: Any?, first: Any?, second: Any?, continuation: kotlin.coroutines.Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.thirdArg = third
        this.firstArg = first
        this.secondArg = second
    }

    /**
     * In create this form serves variants 2, 11, 14, 16, 17, 18 and 24, which take all four values
     * up front and ignore the invocation argument.
     */
    constructor(fourth: Any?, third: Any?, first: Any?, second: Any?, continuation: kotlin.coroutines.Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.fourthArg = fourth
        this.thirdArg = third
        this.firstArg = first
        this.secondArg = second
    }

    /**
     * Only variant 4 uses this form. create then puts the invocation argument in fourthArg, and
     * body 4 hands it to the block as its receiver scope.
     */
    constructor(block: Function2<Any?, Any?, Any?>, scope: j9.d_2, result: BroadcastReceiver.PendingResult, continuation: kotlin.coroutines.Continuation<Any?>?) : super(2, continuation) {
        this.variant = 4
        this.thirdArg = block
        this.firstArg = scope
        this.secondArg = result
    }
    // endregion

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val continuation = completion as kotlin.coroutines.Continuation<Any?>
        // The invocation argument goes into fourthArg for variants 1, 4, 5, 6, 10, 12, 13, 15 and
        // 25, into firstArg for 7 and 22, and into thirdArg for 9; every other variant ignores it.
        // The new instance starts with label 0, so the label and saved locals of this instance are
        // never carried over.
        val task = when (variant) {
            0 -> j0_2(secondArg as n9.c_2, firstArg as c2.a_2, continuation)
            1 -> {
                val created = j0_2(firstArg as o_2, secondArg as n_2, thirdArg as c2.a_2, continuation)
                created.fourthArg = value
                created
            }
            2 -> j0_2(fourthArg, thirdArg, firstArg, secondArg, continuation, 2)
            3 -> j0_2(thirdArg, firstArg, secondArg, continuation, 3)
            4 -> {
                val created = j0_2(thirdArg as Function2<Any?, Any?, Any?>, firstArg as j9.d_2, secondArg as BroadcastReceiver.PendingResult, continuation)
                created.fourthArg = value
                created
            }
            5 -> {
                val created = j0_2(thirdArg, firstArg, secondArg, continuation, 5)
                created.fourthArg = value
                created
            }
            6 -> {
                val created = j0_2(thirdArg, firstArg, secondArg, continuation, 6)
                created.fourthArg = value
                created
            }
            7 -> {
                val created = j0_2(secondArg, continuation, 7)
                created.firstArg = value
                created
            }
            8 -> j0_2(firstArg, secondArg, continuation, 8)
            9 -> {
                val created = j0_2(firstArg, secondArg, continuation, 9)
                created.thirdArg = value
                created
            }
            10 -> {
                val created = j0_2(thirdArg, firstArg, secondArg, continuation, 10)
                created.fourthArg = value
                created
            }
            11 -> j0_2(fourthArg, thirdArg, firstArg, secondArg, continuation, 11)
            12 -> {
                val created = j0_2(thirdArg, firstArg, secondArg, continuation, 12)
                created.fourthArg = value
                created
            }
            13 -> {
                val created = j0_2(thirdArg, firstArg, secondArg, continuation, 13)
                created.fourthArg = value
                created
            }
            14 -> j0_2(fourthArg, thirdArg, firstArg, secondArg, continuation, 14)
            15 -> {
                val created = j0_2(thirdArg, firstArg, secondArg, continuation, 15)
                created.fourthArg = value
                created
            }
            16 -> j0_2(fourthArg, thirdArg, firstArg, secondArg, continuation, 16)
            17 -> j0_2(fourthArg, thirdArg, firstArg, secondArg, continuation, 17)
            18 -> j0_2(fourthArg, thirdArg, firstArg, secondArg, continuation, 18)
            19 -> j0_2(thirdArg, firstArg, secondArg, continuation, 19)
            20 -> j0_2(thirdArg, firstArg, secondArg, continuation, 20)
            21 -> j0_2(thirdArg, firstArg, secondArg, continuation, 21)
            22 -> {
                val created = j0_2(secondArg, continuation, 22)
                created.firstArg = value
                created
            }
            23 -> j0_2(thirdArg, firstArg, secondArg, continuation, 23)
            24 -> j0_2(fourthArg, thirdArg, firstArg, secondArg, continuation, 24)
            else -> {
                // Any variant value not matched above, including 25, yields a variant 25 instance.
                val created = j0_2(thirdArg, firstArg, secondArg, continuation, 25)
                created.fourthArg = value
                created
            }
        }
        return task as kotlin.coroutines.Continuation<Unit>
    }

    /**
     * Builds a fresh instance with create, passing p1 as the invocation argument and p2 as
     * completion, then runs its first step with Unit as the resume value. For every variant except
     * 13, the step's return value is passed through unchanged, including the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (variant == 13) {
            // the table observer never completes normally, so it always reports suspension
            (create(p1, p2 as kotlin.coroutines.Continuation<*>) as j0_2).invokeSuspend(Unit)
            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        }
        return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as j0_2).invokeSuspend(Unit)
    }

    /**
     * Each branch checks label on entry. Label 0 means a first run; any higher label means the
     * body is being re-entered with o as the result of the suspend call made just after label was
     * set to that value. Locals needed after such a call are stored in the arg fields first,
     * because on re-entry the branch rebuilds its locals from those fields.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod", "UNCHECKED_CAST")
    override fun invokeSuspend(o: Any?): Any? {
        // A body returns this marker whenever the call it just made returned it, leaving label set
        // so that the next entry resumes right after that call.
        val coroutine_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val unit = Unit
        // variant is a val fixed at construction, so an instance runs the same body on every
        // entry.
        when (this.variant) {
            // Runs block between a call to c on the lock object and k(null). Label 1 is the resume
            // after c, and label 2 is the resume after the block's work started through e9.e0_2.i.
            0 -> {
                val mutex: n9.a_2
                val block: c2.a_2
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Resume after the block: k(null) is called whether or not a.a_2.B throws
                        // for the resume value, and any exception is rethrown after it.
                        mutex = this.fourthArg as n9.a_2
                        try {
                            a.a_2.B(o)
                        } catch (e: Throwable) {
                            mutex.k(null)
                            throw e
                        }
                        mutex.k(null)
                        return unit
                    }
                    // Resume after c suspended: block and lock are read back from the fields saved
                    // before that call.
                    block = this.thirdArg as c2.a_2
                    mutex = this.fourthArg as n9.a_2
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    val lock = this.secondArg as n9.c_2
                    block = this.firstArg as c2.a_2
                    // Both values are saved before calling c, because on a resume at label 1 the
                    // locals are gone and are read back from fourthArg and thirdArg.
                    this.fourthArg = lock
                    this.thirdArg = block
                    this.label = 1
                    if (lock.c(this) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                    // c finished without suspending, so execution falls through holding the same
                    // object it would have read back on resume.
                    mutex = lock
                }
                val outcome: Any?
                try {
                    val inner = i0(block, null, 0)
                    // thirdArg is cleared because the block is no longer needed. fourthArg keeps
                    // the lock object for the k(null) call made when resuming at label 2.
                    this.fourthArg = mutex
                    this.thirdArg = null
                    this.label = 2
                    outcome = e9.e0_2.i(inner, this)
                } catch (e: Throwable) {
                    mutex.k(null)
                    throw e
                }
                if (outcome === coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED
                }
                mutex.k(null)
                return unit
            }
            1 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    // fourthArg is the invocation argument stored by create. It is passed,
                    // together with the captured lifecycle, state and block, into the l0_2 task,
                    // which is handed to e9.e0_2.I along with j9.o_2.a.j.
                    val scope = this.fourthArg as kotlinx.coroutines.CoroutineScope
                    val dispatcher = j9.o_2.a.j
                    val lifecycle = this.firstArg as o_2
                    val state = this.secondArg as n_2
                    val block = this.thirdArg as c2.a_2
                    val task = l0_2(lifecycle, state, scope, block, null)
                    this.label = 1
                    if (e9.e0_2.I(dispatcher, task, this) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                return unit
            }
            2 -> {
                // Looks up an order by tracking code. On success with usable coordinates, it
                // prefills pickup and dropoff draft addresses and then calls the Function0 in
                // secondArg; failures are written into the view model's uiState instead.
                val shipment = this.thirdArg as ShipmentSummary
                val viewModel = this.fourthArg as A10GonderilerimViewModel
                val uiState = viewModel.uiState
                val outcome: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.B(o)
                    outcome = o
                } else {
                    a.a_2.B(o)
                    // Retry loop: reads the current state, builds a copy carrying shipment.id, and
                    // repeats with a freshly read value until uiState.i returns true. Every later
                    // state update in this class uses the same loop shape.
                    do {
                        val value = uiState.value
                    } while (!uiState.i(value, OrderListState.copy(value as OrderListState, false, null, null, null, shipment.id, null, 15)))
                    val repository = viewModel.orderRepository
                    this.label = 1
                    // The state is changed before the lookup starts. On a resume at label 1, the
                    // lookup result arrives as o and is used exactly like a direct return.
                    outcome = repository.trackOrder(shipment.trackingCode, this)
                    if (outcome === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                val dataResult = outcome as DataResult<*>
                do {
                    val value = uiState.value
                } while (!uiState.i(value, OrderListState.copy(value as OrderListState, false, null, null, null, null, null, 47)))
                if (dataResult is Success<*>) {
                    val order = dataResult.value as DeliveryOrder
                    // Only the latitudes are tested, and only against exact 0.0. An order with
                    // pickupLat 41.0 and dropoffLat 0.0 gets the SunucuHatasi error kind and no
                    // prefill, while an order with a longitude of 0.0 and nonzero latitudes
                    // passes.
                    if (order.pickupLat == 0.0 || order.dropoffLat == 0.0) {
                        do {
                            val value = uiState.value
                        } while (!uiState.i(value, OrderListState.copy(value as OrderListState, false, null, null, null, null, ErrorKind.SunucuHatasi, 31)))
                    } else {
                        // Prefill receives pickup first and dropoff second. The Function0 in
                        // secondArg runs only after prefill returns.
                        val prefill = this.firstArg as AddressPrefillFunction
                        val pickup = TaslakAdres(order.pickupAddress, null, order.pickupLat, order.pickupLon, 4082)
                        prefill.invoke(pickup, TaslakAdres(order.dropoffAddress, null, order.dropoffLat, order.dropoffLon, 4082))
                        (this.secondArg as Function0<Any?>).invoke()
                    }
                } else if (dataResult is ErrorResult) {
                    // The error kind is built from the result's message and code plus the view
                    // model's errorHint, all re-read on each retry.
                    do {
                        val value = uiState.value
                        val message = dataResult.message
                        val code = dataResult.code
                        val hint = viewModel.errorHint
                    } while (!uiState.i(value, OrderListState.copy(value as OrderListState, false, null, null, null, null, ErrorKind.toErrorKind(message, code, hint), 31)))
                } else if (dataResult != Loading) {
                    // Reached only for a result that is neither Success, ErrorResult nor Loading.
                    // Loading falls through, keeps the state set above and returns Unit.
                    throw androidx.fragment.app.z(2)
                }
                return unit
            }
            // Runs the back-handling function in firstArg with a progress flow, but only when
            // thirdArg's a flag is true, and afterwards requires that collected.g was set.
            3 -> {
                val collected: kotlin.jvm.internal.b0_2
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    collected = this.fourthArg as kotlin.jvm.internal.b0_2
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    // When the flag is false, the function is never called and the check on
                    // collected below is skipped.
                    if (!(this.thirdArg as d.l_2).a) {
                        return unit
                    }
                    collected = kotlin.jvm.internal.b0_2()
                    val onBack = this.firstArg as Function2<Any?, Any?, Any?>
                    val channel = (this.secondArg as androidx.navigation.g_2).h as g9.h_2
                    // The progress flow is built from the channel held in the navigation object's
                    // h field, together with a d.k_2 wrapper around collected, which is the object
                    // checked afterwards.
                    val progress = h9.q_2(h9.d_2(channel, true), d.k_2(collected, null))
                    // collected is saved so that the check after a resume at label 1 reads the
                    // same instance the function received.
                    this.fourthArg = collected
                    this.label = 1
                    if (onBack.invoke(progress, this) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                // If the function returns, with or without suspending, while collected.g is still
                // false, the body throws instead of completing.
                if (!collected.g) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return unit
            }
            // Runs the block from thirdArg with the receiver scope from fourthArg, then calls
            // e9.e0_2.g on the captured scope and finishes the PendingResult on every path.
            4 -> {
                val result = this.secondArg as BroadcastReceiver.PendingResult
                val scope = this.firstArg as j9.d_2
                if (this.label != 0 && this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        try {
                            if (this.label != 0) {
                                a.a_2.B(o)
                            } else {
                                a.a_2.B(o)
                                val receiverScope = this.fourthArg as kotlinx.coroutines.CoroutineScope
                                this.label = 1
                                if ((this.thirdArg as Function2<Any?, Any?, Any?>).invoke(receiverScope, this) === coroutine_SUSPENDED) {
                                    return coroutine_SUSPENDED
                                }
                            }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown untouched. Any other failure from the block
                            // is logged and swallowed, so the cleanup below still runs and the
                            // body completes normally.
                            throw e
                        } catch (e2: Throwable) {
                            Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", e2)
                        }
                    } catch (th: Throwable) {
                        // e9.e0_2.g on the scope runs on both the throwing and the normal path,
                        // and always before the broadcast is finished.
                        e9.e0_2.g(scope, null)
                        throw th
                    }
                    e9.e0_2.g(scope, null)
                } catch (th: Throwable) {
                    // finish is attempted even when the body is failing. An IllegalStateException
                    // from finish is only logged, so it cannot replace the exception being
                    // rethrown.
                    try {
                        result.finish()
                    } catch (e3: IllegalStateException) {
                        Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e3)
                    }
                    throw th
                }
                // The normal path finishes the PendingResult once. An IllegalStateException here
                // is logged rather than thrown, so the body still returns Unit.
                try {
                    result.finish()
                } catch (e3: IllegalStateException) {
                    Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e3)
                }
                return unit
            }
            // Calls g1.w0_2.a for the widget, then starts one g1.v0 update per widget id on the
            // scope from fourthArg, and suspends at label 1 until all of them are done.
            5 -> {
                val context = this.firstArg as Context
                val widget = this.thirdArg as g1.w0_2
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    val scope = this.fourthArg as kotlinx.coroutines.CoroutineScope
                    // g1.w0_2.a runs before any per-id update is launched.
                    g1.w0_2.a(widget, scope, context)
                    val widgetIds = this.secondArg as IntArray
                    // Launch handles are collected in id order. For ids [3, 7], the list holds two
                    // handles, the first for id 3.
                    val jobs = ArrayList<e9.h0>(widgetIds.size)
                    for (widgetId in widgetIds) {
                        jobs.add(e9.e0_2.e(scope, null, g1.v0(widget, context, widgetId, null), 3))
                    }
                    // label is set before branching, so both branches resume at label 1 and then
                    // return Unit. An empty id array skips the wait machinery entirely and uses
                    // e8.y_2.g as the result.
                    this.label = 1
                    val awaited: Any?
                    if (jobs.isEmpty()) {
                        awaited = e8.y_2.g
                    } else {
                        // waits for every launched update, as awaitAll does
                        val deferreds = jobs.toTypedArray()
                        val awaitAll = e9.e_2(deferreds)
                        val continuation = e9.m_2<Any?>(1, d3.s_2.v(this))
                        continuation.u()
                        val count = deferreds.size
                        // Each handle is started, then one e9.c_2 node per handle is registered
                        // through e9.e0_2.s. After the loop, all nodes share a single e9.d_2
                        // disposer.
                        val nodes = arrayOfNulls<e9.c_2>(count)
                        for (index in 0 until count) {
                            val deferred = deferreds[index]
                            (deferred as Job).start()
                            val node = e9.c_2(awaitAll, continuation)
                            node.l = e9.e0_2.s(deferred, true, node)
                            nodes[index] = node
                        }
                        val disposer = e9.d_2(nodes)
                        for (node in nodes) {
                            e9.c_2.n.set(node, disposer)
                        }
                        // Depending on the continuation's current state, the disposer is either
                        // run at once through b or attached with w. Only then is the result read
                        // through t.
                        if (e9.m_2.m.get(continuation) !is v1_2) {
                            disposer.b()
                        } else {
                            continuation.w(disposer)
                        }
                        awaited = continuation.t()
                    }
                    if (awaited === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                return unit
            }
            // Asks manager.a about the key derived from config.a. A true answer ends the body with
            // null. Otherwise it creates a g1.m_2 session, passes it to manager.b, looks the
            // session up again by the same key and returns the result of its f call.
            6 -> {
                val config = this.firstArg as g1.c_2
                val service = (this.thirdArg as g1.y0_2).a_3
                val manager: m1.o_2
                var sessionStarted = false
                var running: Any? = null
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label != 2) {
                            if (this.label != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            a.a_2.B(o)
                            return o
                        }
                        manager = this.fourthArg as m1.o_2
                        a.a_2.B(o)
                        sessionStarted = true
                    } else {
                        manager = this.fourthArg as m1.o_2
                        a.a_2.B(o)
                        running = o
                    }
                } else {
                    a.a_2.B(o)
                    // manager is the invocation argument that create stored in fourthArg. It is
                    // written back before each suspension, so resumes at labels 1 and 2 read the
                    // same object.
                    manager = this.fourthArg as m1.o_2
                    val sessionKey = g1.q_2.b(config.a)
                    this.fourthArg = manager
                    this.label = 1
                    running = manager.a(service, sessionKey, this)
                    if (running === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                // sessionStarted is true only when resuming at label 2; in that case both the
                // manager.a check and the call to manager.b are skipped.
                if (!sessionStarted) {
                    // A true answer returns null rather than Unit, so this body's result is null
                    // in that case.
                    if (running as Boolean) {
                        return null
                    }
                    val newSession = g1.m_2(this.secondArg as g1.j0_2, config, null, 252)
                    this.fourthArg = manager
                    this.label = 2
                    if (manager.b(service, newSession, this) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                // The key is derived again from config.a, so the lookup uses the same key that was
                // passed to manager.a.
                val sessionKey = g1.q_2.b(config.a)
                val session = manager.a_3.get(sessionKey) as g1.m_2
                this.fourthArg = null
                this.label = 3
                // f's result is returned directly, and a resume at label 3 returns o unchanged, so
                // whatever f produces becomes this body's result.
                return session.f(this)
            }
            // Repeatedly reads the konumKuyrugu pending count and shows it in the service
            // notification. The loop stops as soon as e9.e0_2.t returns false for the scope held
            // in firstArg.
            7 -> {
                val scope: kotlinx.coroutines.CoroutineScope
                var service: TrackingForegroundService
                var queued: Any?
                if (this.label == 1) {
                    service = this.fourthArg as TrackingForegroundService
                    scope = this.firstArg as kotlinx.coroutines.CoroutineScope
                    a.a_2.B(o)
                    queued = o
                } else {
                    // Both a first run and a resume at label 2 enter here, so each cycle after the
                    // wait starts with the scope check and a fresh count. Only a resume at label 1
                    // jumps straight into the loop, with the count in o.
                    if (this.label != 0 && this.label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.B(o)
                    scope = this.firstArg as kotlinx.coroutines.CoroutineScope
                    // A false answer ends the body with Unit before the queue is touched.
                    if (!e9.e0_2.t(scope)) {
                        return unit
                    }
                    service = this.secondArg as TrackingForegroundService
                    val queue = service.konumKuyrugu
                    this.firstArg = scope
                    this.fourthArg = service
                    this.thirdArg = service
                    this.label = 1
                    queued = queue.pendingCount(this)
                    if (queued === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                while (true) {
                    // A count of 0 selects the first message. For a count of 3, the second message
                    // is shown with 3 interpolated.
                    val total = (queued as Number).toInt()
                    TrackingForegroundService.updateNotification(
                        service,
                        if (total == 0) "Konumun payla\u015f\u0131l\u0131yor \u00b7 i\u015f bekleniyor"
                        else "Ba\u011flant\u0131 yok \u2014 $total konum kuyrukta, gelince g\u00f6nderilecek"
                    )
                    // thirdArg and fourthArg are cleared before the label 2 call, because the
                    // label 2 path reads only firstArg and secondArg.
                    this.firstArg = scope
                    this.fourthArg = null
                    this.thirdArg = null
                    this.label = 2
                    // When this call suspends, the later resume at label 2 does not return here;
                    // it re-enters through the branch above, which repeats the scope check and
                    // count.
                    if (e9.e0_2.j(15000L, this) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                    if (!e9.e0_2.t(scope)) {
                        return unit
                    }
                    service = this.secondArg as TrackingForegroundService
                    val queue = service.konumKuyrugu
                    this.firstArg = scope
                    this.fourthArg = service
                    this.thirdArg = service
                    this.label = 1
                    queued = queue.pendingCount(this)
                    if (queued === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
            }
            // Enqueues one LocationPayload built from the Location in secondArg, then reads the
            // pending count and updates the notification with the same two messages as body 7.
            8 -> {
                var service = this.firstArg as TrackingForegroundService
                val location = this.secondArg as Location
                val queued: Any?
                if (this.label == 2) {
                    service = this.fourthArg as TrackingForegroundService
                    a.a_2.B(o)
                    queued = o
                } else {
                    if (this.label != 0) {
                        if (this.label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a.a_2.B(o)
                    } else {
                        a.a_2.B(o)
                        val queue = service.konumKuyrugu
                        // Accuracy, speed and bearing are null when the Location lacks them, and
                        // speed and bearing are widened from Float to Double. The timestamp is the
                        // time the payload is built, not the Location's own time.
                        val payload = LocationPayload(
                            location.latitude,
                            location.longitude,
                            if (location.hasAccuracy()) location.accuracy else null,
                            if (location.hasSpeed()) location.speed.toDouble() else null,
                            if (location.hasBearing()) location.bearing.toDouble() else null,
                            System.currentTimeMillis()
                        )
                        this.label = 1
                        if (queue.enqueue(payload, this) === coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED
                        }
                    }
                    // Reached both right after enqueue and when resuming at label 1, so the count
                    // is always read after the payload has been queued.
                    val queue = service.konumKuyrugu
                    this.fourthArg = service
                    this.thirdArg = service
                    this.label = 2
                    queued = queue.pendingCount(this)
                    if (queued === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                // Same choice as body 7, with the test written inverted: nonzero counts get the
                // second message, and 0 gets the first.
                val total = (queued as Number).toInt()
                TrackingForegroundService.updateNotification(
                    service,
                    if (total != 0) "Ba\u011flant\u0131 yok \u2014 $total konum kuyrukta, gelince g\u00f6nderilecek"
                    else "Konumun payla\u015f\u0131l\u0131yor \u00b7 i\u015f bekleniyor"
                )
                return unit
            }
            // Handles one channel result for a collector. A successful value is only remembered in
            // latest.g. A failure either throws the close cause, if there is one, or emits the
            // remembered value once.
            9 -> {
                val latest: kotlin.jvm.internal.f0_2<Any?>
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    latest = this.fourthArg as kotlin.jvm.internal.f0_2<Any?>
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    // thirdArg holds the invocation argument, a g9.o_2 whose a field is the
                    // channel result.
                    val channelResult = (this.thirdArg as g9.o_2).a
                    latest = this.firstArg as kotlin.jvm.internal.f0_2<Any?>
                    // Success values overwrite latest.g, so when several arrive before a failure,
                    // only the newest is kept and later emitted.
                    val isFailure = channelResult is g9.n_2
                    if (!isFailure) {
                        latest.g = channelResult
                    }
                    val collector = this.secondArg as h9.j<Any?>
                    if (!isFailure) {
                        return unit
                    }
                    // A failure that is a g9.m_2 with a non-null cause rethrows that cause before
                    // anything is emitted.
                    val closed = channelResult as? g9.m_2
                    val cause = closed?.a
                    if (cause != null) {
                        throw cause
                    }
                    val pending = latest.g
                    if (pending != null) {
                        // A stored value identical to i9.c_2.b is emitted as null. A null latest.g
                        // skips the emit entirely.
                        val emitted = if (pending !== i9.c_2.b) pending else null
                        this.thirdArg = channelResult
                        this.fourthArg = latest
                        this.label = 1
                        if (collector.emit(emitted, this) === coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED
                        }
                    }
                }
                // latest.g is set to i9.c_2.d once a failure has been handled, whether or not
                // anything was emitted.
                latest.g = i9.c_2.d
                return unit
            }
            // Acts on one command taken from fourthArg, selected by its ordinal. Ordinal 0
            // collects upstream into shared, 1 does nothing, 2 writes the initial value through j,
            // and any other ordinal throws.
            10 -> {
                val shared = this.firstArg as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    // The ordinal is read from the command that reached this instance through
                    // invoke and create.
                    val ordinal = (this.fourthArg as h9.t0).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw androidx.fragment.app.z(2)
                            }
                            // initial comes from secondArg. A value identical to h9.n_2.b calls
                            // shared.c() and then throws NullPointerException instead of being
                            // written.
                            val initial = this.secondArg as Float?
                            if ((initial as Any?) === h9.n_2.b) {
                                shared.c()
                                throw NullPointerException()
                            }
                            shared.j(initial)
                        }
                    } else {
                        val upstream = this.thirdArg as h9.i_2<Any?>
                        this.label = 1
                        if (upstream.collect(shared, this) === coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED
                        }
                    }
                }
                return unit
            }
            // Starts sharing upstream into shared according to the start marker in fourthArg.
            // h9.u0_2.a collects at once. h9.u0_2.b first suspends on shared's subscription count
            // with h9.i0(2, 0, null) and then collects. Any other marker turns subscription-count
            // changes into commands for a variant 10 instance.
            11 -> {
                val upstream = this.thirdArg as h9.i_2<Any?>
                val shared = this.firstArg as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                if (this.label != 0) {
                    if (this.label == 1) {
                        a.a_2.B(o)
                        return unit
                    }
                    if (this.label != 2) {
                        if (this.label != 3 && this.label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a.a_2.B(o)
                        return unit
                    }
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    val started = this.fourthArg as h9.x0_2
                    // Markers are compared by identity, not equality.
                    if (started === h9.u0_2.a) {
                        this.label = 1
                        if (upstream.collect(shared, this) === coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED
                        }
                        return unit
                    }
                    if (started !== h9.u0_2.b) {
                        val subscriptionCount = shared.h()
                        val commands = h9.w0_2(started, null)
                        // Commands from the marker are combined with the subscription count. A
                        // g6.i_2 filter and two h9.n_2.h passes are applied before each command
                        // reaches onCommand.
                        val transformed = i9.k_2(commands, subscriptionCount, h8.i_2.g, -2, g9.a_2.SUSPEND)
                        val filter = g6.i_2(2, 1, null)
                        val distinct = h9.n_2.h(h9.n_2.h(h9.y_2(transformed, filter, 0)))
                        // onCommand below is built with a null continuation. When it is invoked,
                        // create builds a new instance with the completion given to invoke and
                        // stores the command in fourthArg, which body 10 reads.
                        val initial = this.secondArg as Float?
                        val onCommand = j0_2(upstream, shared, initial, null, 10)
                        this.label = 4
                        if (h9.n_2.g(distinct, onCommand, this) === coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED
                        }
                        return unit
                    }
                    val subscriptionCount = shared.h()
                    this.label = 2
                    // A resume at label 2 falls through to the collect below. Labels 1, 3 and 4
                    // mean the work has already finished, so they return Unit.
                    if (h9.n_2.k(subscriptionCount, h9.i0(2, 0, null), this) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                this.label = 3
                // If the collect started at label 3 finishes without suspending, the body returns
                // Unit.
                if (upstream.collect(shared, this) !== coroutine_SUSPENDED) {
                    return unit
                }
                return coroutine_SUSPENDED
            }
            // Runs the block in secondArg within a context made of the scope's interceptor plus a
            // j2.a0_2 element and a j9.x element tied to database.i. The outcome is then passed to
            // the continuation in firstArg through resumeWith.
            12 -> {
                val continuation: kotlin.coroutines.Continuation<Any?>
                val outcome: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    continuation = this.fourthArg as kotlin.coroutines.Continuation<Any?>
                    a.a_2.B(o)
                    outcome = o
                } else {
                    a.a_2.B(o)
                    // The scope comes from fourthArg. The !! fails with NullPointerException when
                    // its context has no element for h8.d_2.g.
                    val element = (this.fourthArg as kotlinx.coroutines.CoroutineScope).coroutineContext.get(h8.d_2.g)
                    val interceptor = element!! as h8.e_2
                    val database = this.thirdArg as j2.u_2
                    val transactionElement = j2.a0_2(interceptor)
                    val threadLocal = database.i
                    // The j9.x element is keyed by the identity hash of the j2.a0_2 element just
                    // created, pairing database.i with this run's element.
                    val identityHashCode = System.identityHashCode(transactionElement)
                    val threadLocalElement = j9.x(identityHashCode, threadLocal)
                    val context = interceptor.plus(transactionElement).plus(threadLocalElement)
                    // The continuation is saved in fourthArg before suspending, so the resumeWith
                    // call after a resume at label 1 targets the same object.
                    continuation = this.firstArg as e9.m_2<Any?>
                    val block = this.secondArg as c2.b_2
                    this.fourthArg = continuation
                    this.label = 1
                    outcome = e9.e0_2.I(context, block, this)
                    if (outcome === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                // The outcome, taken either from a direct return or from o after a resume at label
                // 1, is handed over unchanged.
                continuation.resumeWith(outcome)
                return unit
            }
            // Raises observer counts for the table ids in firstArg, may run a sync step, installs
            // an i9.j observer through tracker.a and suspends. Each path either returns the
            // suspension marker after installing the observer or throws after lowering the counts
            // again.
            13 -> {
                val tableIds = this.firstArg as IntArray
                val database = this.thirdArg as j2.m0_2
                var failure: Throwable? = null
                // A resume at label 3 always ends in failure: either a.a_2.B throws for the resume
                // value, or the body throws z(1). Both are caught, so the counts are lowered
                // below.
                if (this.label == 3) {
                    try {
                        a.a_2.B(o)
                        throw androidx.fragment.app.z(1)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val downstream: h9.j<Any?>
                    var transactionContext: Any? = null
                    var needsTransaction = false
                    if (this.label != 0) {
                        if (this.label != 1 && this.label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        downstream = this.fourthArg as h9.j<Any?>
                        a.a_2.B(o)
                        if (this.label == 1) {
                            transactionContext = o
                            needsTransaction = true
                        }
                    } else {
                        a.a_2.B(o)
                        downstream = this.fourthArg as h9.j<Any?>
                        val tableStates = database.h
                        // Counts change only while holding the ReentrantLock from tableStates.b,
                        // and tableStates.a is set whenever any table's count goes from 0 to 1.
                        val lock = tableStates.b as ReentrantLock
                        lock.lock()
                        var changed = false
                        try {
                            val observerCounts = tableStates.c as LongArray
                            for (tableId in tableIds) {
                                // Example: ids [2, 5] with counts 0 and 3 leave counts 1 and 4.
                                // Only id 2 crossed from 0, so changed becomes true. A duplicate
                                // id is counted twice but can set the flag only on its first
                                // crossing.
                                if (observerCounts[tableId]++ == 0L) {
                                    tableStates.a = true
                                    changed = true
                                }
                            }
                        } finally {
                            lock.unlock()
                        }
                        // Only when some count crossed from 0 does the body fetch a context via
                        // a.a_2.p and run a7.o_2 in it. Otherwise it goes straight to installing
                        // the observer.
                        if (changed) {
                            this.fourthArg = downstream
                            this.label = 1
                            transactionContext = a.a_2.p(database.a_3, false, this)
                            if (transactionContext === coroutine_SUSPENDED) {
                                return coroutine_SUSPENDED
                            }
                            needsTransaction = true
                        }
                    }
                    if (needsTransaction) {
                        val sync = a7.o_2(database, null, 13)
                        this.fourthArg = downstream
                        this.label = 2
                        if (e9.e0_2.I(transactionContext as h8.h_2, sync, this) === coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED
                        }
                    }
                    try {
                        val latest = kotlin.jvm.internal.f0_2<Any?>()
                        val tracker = database.i
                        val tableNames = this.secondArg as Array<String>
                        val observer = i9.j(latest, downstream, tableNames, tableIds)
                        // fourthArg is cleared before the hand-off. tracker.a's return value is
                        // ignored, and the body reports suspension regardless.
                        this.fourthArg = null
                        this.label = 3
                        tracker.a(observer, this)
                        return coroutine_SUSPENDED
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val tableStates = database.h
                val lock = tableStates.b as ReentrantLock
                lock.lock()
                try {
                    val observerCounts = tableStates.c as LongArray
                    // Mirror of the increment. Continuing the example, count 1 becomes 0 and sets
                    // tableStates.a, while count 4 becomes 3 without setting it.
                    for (tableId in tableIds) {
                        if (observerCounts[tableId]-- == 1L) {
                            tableStates.a = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                // failure is never null here, because both paths that reach this point assign it.
                throw failure!!
            }
            // After a wait at label 1, submits the text from secondArg through the Function1 in
            // thirdArg, but only if pressed is true both before and after the wait.
            14 -> {
                val pressed = this.firstArg as MutableState<Boolean>
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    // A false pressed value returns at once, without waiting.
                    if (!pressed.value) {
                        return unit
                    }
                    this.label = 1
                    if (e9.e0_2.j(1600L, this) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                // pressed is re-checked after the wait, so a release before the wait ends skips
                // the submit. When the submit happens, haptic feedback runs first and pressed is
                // reset last.
                if (pressed.value) {
                    (this.fourthArg as View).performHapticFeedback(0)
                    val onSubmit = this.thirdArg as Function1<Any?, Any?>
                    val text = b9.m_2.N0((this.secondArg as MutableState<String>).value).toString()
                    // A text for which b9.m_2.u0 returns true is passed as null instead.
                    onSubmit.invoke(if (!b9.m_2.u0(text)) text else null)
                    pressed.value = false
                }
                return unit
            }
            // Registers a receiver built around the scope and action, calls its a with the
            // context, runs the block in firstArg and returns the block's result. The receiver is
            // unregistered on every path after registration.
            15 -> {
                val context = this.thirdArg as Context
                val receiver: m1.e_2
                val outcome: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver = this.fourthArg as m1.e_2
                    // A failure delivered on resume at label 1 also unregisters the receiver
                    // before propagating.
                    try {
                        a.a_2.B(o)
                    } catch (th: Throwable) {
                        context.unregisterReceiver(receiver)
                        throw th
                    }
                    outcome = o
                } else {
                    a.a_2.B(o)
                    val scope = this.fourthArg as kotlinx.coroutines.CoroutineScope
                    val action = this.secondArg as m1.s_2
                    receiver = m1.e_2(androidx.navigation.p_2(2, scope, action))
                    // Registration happens before the try, so a failing registerReceiver leaves
                    // nothing to unregister, while any failure after it does unregister.
                    context.registerReceiver(receiver, m1.e_2.c)
                    try {
                        receiver.a(context)
                        val block = this.firstArg as m1.u_2
                        this.fourthArg = receiver
                        this.label = 1
                        outcome = block.invoke(this)
                    } catch (th: Throwable) {
                        context.unregisterReceiver(receiver)
                        throw th
                    }
                    if (outcome === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                // Normal completion, whether direct or after a resume, unregisters once and
                // returns the block's outcome as this body's result.
                context.unregisterReceiver(receiver)
                return outcome
            }
            // Passes the error in firstArg, with the context, to the session's e. It then calls
            // e9.e0_2.g on secondArg with an exception built from a fixed message and that error.
            16 -> {
                val error = this.firstArg as Throwable
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    val session = this.fourthArg as m1.j
                    val context = this.thirdArg as Context
                    this.label = 1
                    (session as g1.m_2).e(context, error)
                }
                // Runs on a first pass right after e, and also after a resume at label 1, so g is
                // called once per completed run.
                e9.e0_2.g(this.secondArg as m1.f0_2, e9.e0_2.a("Error in composition effect coroutine", error))
                return unit
            }
            // Loops until the deadline read from timer.h has passed. It then calls e9.e0_2.g on
            // the scope with an m1.c0_2 carrying a fixed message and the hash code of the block in
            // secondArg.
            17 -> {
                val timer = this.fourthArg as m1.f0_2
                // Labels 0 and 1 share one path, so each entry restarts at the top of the loop and
                // re-reads the deadline.
                if (this.label != 0 && this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                a.a_2.B(o)
                while (true) {
                    // The !! throws when timer.h holds null. Example: a deadline 500 ms ahead is
                    // not yet due, so the body suspends on timer.a()'s value converted by
                    // e9.e0_2.F; on resume, the loop reads the deadline again.
                    val deadline = (timer.h.get()!! as Number).toLong()
                    if (deadline <= System.currentTimeMillis()) {
                        val scope = this.firstArg as kotlinx.coroutines.CoroutineScope
                        val hashCode = (this.secondArg as Function2<Any?, Any?, Any?>).hashCode()
                        e9.e0_2.g(scope, m1.c0_2("Timed out of executing block.", hashCode))
                        return unit
                    }
                    val remaining = timer.a()
                    this.label = 1
                    if (e9.e0_2.j(e9.e0_2.F(remaining), this) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
            }
            // Fetches foreground info from the worker and throws when it is null. Otherwise it
            // logs, submits a setForegroundAsync task for the worker id, and returns whatever
            // fa.d_2.a yields for that future.
            18 -> {
                val workerClassName = (this.thirdArg as l3.q_2).c
                val worker = this.fourthArg as c3.u_2
                val foregroundInfo: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a.a_2.B(o)
                        return o
                    }
                    a.a_2.B(o)
                    foregroundInfo = o
                } else {
                    a.a_2.B(o)
                    val foregroundInfoAsync = worker.getForegroundInfoAsync()
                    this.label = 1
                    foregroundInfo = d3.f0_2.a(foregroundInfoAsync, worker, this)
                    if (foregroundInfo === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                // A null info throws with the worker class name from thirdArg's c, so
                // setForegroundAsync is never submitted in that case.
                val info = foregroundInfo as c3.l_2?
                if (info == null) {
                    throw IllegalStateException("Worker was marked important ($workerClassName) but did not provide ForegroundInfo")
                }
                c3.v.e().a(m3.l_2.a, "Updating notification for $workerClassName")
                val updater = this.firstArg as m3.m_2
                val context = this.secondArg as Context
                val id = worker.id
                val future = na.b_2.w(updater.a.a, "setForegroundAsync", c7.q_2(updater, id, info, context))
                this.label = 2
                // The result is returned directly, and a resume at label 2 returns o unchanged.
                return fa.d_2.a(future, this)
            }
            19 -> {
                // Shows the feed state's error message in the snackbar, then clears it in the view
                // model's state. A null message returns without showing or changing anything.
                val viewModel: FeedViewModel
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = this.fourthArg as FeedViewModel
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    // The elvis return ends the body before anything is saved or shown when the
                    // current state carries no error message.
                    val errorMessage = ((this.thirdArg as State<*>).value as FeedState).errorMessage ?: return unit
                    val snackbarHostState = this.firstArg as SnackbarHostState
                    viewModel = this.secondArg as FeedViewModel
                    // The view model is saved in fourthArg because a resume at label 1 reads it
                    // from there.
                    this.fourthArg = viewModel
                    this.label = 1
                    // The body resumes at label 1 only after showSnackbar returns.
                    if (SnackbarHostState.`showSnackbar$default`(snackbarHostState, errorMessage, null, false, null, this, 14, null) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                // The state changes only after showSnackbar returns, so the message stays in state
                // while the snackbar is up.
                val state = viewModel.mutableState
                do {
                    val value = state.value
                } while (!state.i(value, FeedState.copy(value as FeedState, null, false, false, null, null, false, null, null, false, null, false, null, 4087)))
                return unit
            }
            20 -> {
                // Same sequence as body 19, using JobsState and JobsViewModel: a null message
                // returns at once, and otherwise the error is cleared after the snackbar call
                // returns.
                val viewModel: JobsViewModel
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = this.fourthArg as JobsViewModel
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    val errorMessage = ((this.thirdArg as State<*>).value as JobsState).errorMessage ?: return unit
                    val snackbarHostState = this.firstArg as SnackbarHostState
                    viewModel = this.secondArg as JobsViewModel
                    this.fourthArg = viewModel
                    this.label = 1
                    if (SnackbarHostState.`showSnackbar$default`(snackbarHostState, errorMessage, null, false, null, this, 14, null) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                val state = viewModel.mutableState
                do {
                    val value = state.value
                } while (!state.i(value, JobsState.copy(value as JobsState, null, false, null, false, 59)))
                return unit
            }
            21 -> {
                // Same sequence as body 19, using MapState and MapViewModel, with the view model
                // kept in fourthArg across the snackbar suspension.
                val viewModel: MapViewModel
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = this.fourthArg as MapViewModel
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    val errorMessage = ((this.thirdArg as State<*>).value as MapState).errorMessage ?: return unit
                    val snackbarHostState = this.firstArg as SnackbarHostState
                    viewModel = this.secondArg as MapViewModel
                    this.fourthArg = viewModel
                    this.label = 1
                    if (SnackbarHostState.`showSnackbar$default`(snackbarHostState, errorMessage, null, false, null, this, 14, null) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                val state = viewModel.mutableState
                do {
                    val value = state.value
                } while (!state.i(value, MapState.copy(value as MapState, false, false, false, false, null, null, 0.0, 0.0, null, null, null, false, null, null, false, null, false, null, 131071)))
                return unit
            }
            // Starts four DailyLoadTask jobs on the scope from firstArg, calls Q on each in the
            // order profile, summary, online, documents, and merges the four results into the view
            // model's DailyState.
            22 -> {
                val viewModel = this.secondArg as BugunViewModel
                val profileResult: Any?
                val summaryResult: Any?
                val onlineResult: Any?
                val documentsResult: Any?
                if (this.label != 4) {
                    val documentsTask: e9.h0
                    if (this.label != 3) {
                        val onlineTask: e9.h0
                        if (this.label != 2) {
                            val summaryTask: e9.h0
                            val profileOutcome: Any?
                            if (this.label != 1) {
                                if (this.label != 0) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                a.a_2.B(o)
                                val scope = this.firstArg as kotlinx.coroutines.CoroutineScope
                                // All four e9.e0_2.e calls are made before the first Q call, so no
                                // task's start waits on another task's result.
                                val profileTask: e9.h0 = e9.e0_2.e(scope, null, DailyLoadTask(viewModel, null, 4), 3)
                                summaryTask = e9.e0_2.e(scope, null, DailyLoadTask(viewModel, null, 5), 3)
                                onlineTask = e9.e0_2.e(scope, null, DailyLoadTask(viewModel, null, 3), 3)
                                documentsTask = e9.e0_2.e(scope, null, DailyLoadTask(viewModel, null, 6), 3)
                                // The three writable arg fields act as a rotating store; before
                                // each suspension they hold the tasks still to be called and the
                                // results already received. Example: before label 3, firstArg
                                // holds the documents task, fourthArg the profile result and
                                // thirdArg the summary result, exactly where the label 3 resume
                                // reads them.
                                this.firstArg = summaryTask
                                this.fourthArg = onlineTask
                                this.thirdArg = documentsTask
                                this.label = 1
                                profileOutcome = profileTask.Q(this)
                                if (profileOutcome === coroutine_SUSPENDED) {
                                    return coroutine_SUSPENDED
                                }
                            } else {
                                documentsTask = this.thirdArg as e9.h0
                                onlineTask = this.fourthArg as e9.h0
                                summaryTask = this.firstArg as e9.h0
                                a.a_2.B(o)
                                profileOutcome = o
                            }
                            profileResult = profileOutcome
                            this.firstArg = onlineTask
                            this.fourthArg = documentsTask
                            this.thirdArg = profileResult
                            this.label = 2
                            val summaryOutcome = summaryTask.Q(this)
                            if (summaryOutcome === coroutine_SUSPENDED) {
                                return coroutine_SUSPENDED
                            }
                            summaryResult = summaryOutcome
                        } else {
                            profileResult = this.thirdArg
                            documentsTask = this.fourthArg as e9.h0
                            onlineTask = this.firstArg as e9.h0
                            a.a_2.B(o)
                            summaryResult = o
                        }
                        this.firstArg = documentsTask
                        this.fourthArg = profileResult
                        this.thirdArg = summaryResult
                        this.label = 3
                        val onlineOutcome = onlineTask.Q(this)
                        if (onlineOutcome === coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED
                        }
                        onlineResult = onlineOutcome
                    } else {
                        summaryResult = this.thirdArg
                        profileResult = this.fourthArg
                        documentsTask = this.firstArg as e9.h0
                        a.a_2.B(o)
                        onlineResult = o
                    }
                    this.firstArg = profileResult
                    this.fourthArg = summaryResult
                    this.thirdArg = onlineResult
                    this.label = 4
                    val documentsOutcome = documentsTask.Q(this)
                    if (documentsOutcome === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                    documentsResult = documentsOutcome
                } else {
                    onlineResult = this.thirdArg
                    summaryResult = this.fourthArg
                    profileResult = this.firstArg
                    a.a_2.B(o)
                    documentsResult = o
                }
                val state = viewModel.state
                do {
                    val value = state.value
                    val current = value as DailyState
                    // Each part is replaced only by a Success value and otherwise keeps its
                    // current value. Example: a profile ErrorResult with the rest Success keeps
                    // the current profile and takes the new summary, online flag and documents.
                    val profile = ((profileResult as? Success<*>)?.value as FuelSummary?) ?: current.profile
                    val summary = ((summaryResult as? Success<*>)?.value as UserProfileSummary?) ?: current.summary
                    val onlineSuccess = onlineResult as? Success<*>
                    val online = if (onlineSuccess != null) onlineSuccess.value as Boolean else current.online
                    val documents = if (documentsResult is Success<*>) documentsResult.value as DocumentStatus? else current.documentWarning
                    // Only the profile result feeds the error message and code passed to copy;
                    // errors from the other three results are not read.
                    val profileError = profileResult as? ErrorResult
                    val errorMessage = profileError?.message
                    val errorCode = profileError?.code
                } while (!state.i(value, DailyState.copy(current, false, false, profile, summary, documents, online, false, errorMessage, errorCode, null, null, null, null, false, 31876)))
                return unit
            }
            23 -> {
                // Same sequence as body 19, using TrackingState and TrackingViewModel and writing
                // through uiStateFlow.
                val viewModel: TrackingViewModel
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = this.fourthArg as TrackingViewModel
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    val errorMessage = ((this.thirdArg as State<*>).value as TrackingState).errorMessage ?: return unit
                    val snackbarHostState = this.firstArg as SnackbarHostState
                    viewModel = this.secondArg as TrackingViewModel
                    this.fourthArg = viewModel
                    this.label = 1
                    if (SnackbarHostState.`showSnackbar$default`(snackbarHostState, errorMessage, null, false, null, this, 14, null) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                val state = viewModel.uiStateFlow
                do {
                    val value = state.value
                } while (!state.i(value, TrackingState.copy(value as TrackingState, null, null, null, null, null, 0.0, 0.0, 0.0, 0.0, null, null, false, null, null, 57343)))
                return unit
            }
            // Sends a status update for the order id in thirdArg, with newStatus and the detail
            // from secondArg. On success it records newStatus and, for exactly "Delivered", runs
            // the view model's onDelivered.
            24 -> {
                val newStatus = this.firstArg as String
                val viewModel = this.fourthArg as TrackingViewModel
                val state = viewModel.uiStateFlow
                val outcome: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a.a_2.B(o)
                        return unit
                    }
                    a.a_2.B(o)
                    outcome = o
                } else {
                    a.a_2.B(o)
                    // Before the update starts, a copy with true at one boolean position is
                    // written. The Success and ErrorResult branches below pass false at that same
                    // position.
                    do {
                        val value = state.value
                    } while (!state.i(value, TrackingState.copy(value as TrackingState, null, null, null, null, null, 0.0, 0.0, 0.0, 0.0, null, null, true, null, null, 61439)))
                    val repository = viewModel.orderRepository
                    val orderId = this.thirdArg as String
                    val detail = this.secondArg as String
                    this.label = 1
                    outcome = repository.updateStatus(orderId, newStatus, detail, null, this)
                    if (outcome === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
                val dataResult = outcome as DataResult<*>
                if (dataResult !is Success<*>) {
                    if (dataResult is ErrorResult) {
                        // The message comes from toErrorKind with a null hint, unlike body 2, and
                        // is converted with userMessage.
                        do {
                            val value = state.value
                            val message = dataResult.message
                            val code = dataResult.code
                        } while (!state.i(value, TrackingState.copy(value as TrackingState, null, null, null, null, null, 0.0, 0.0, 0.0, 0.0, null, null, false, ErrorKind.toErrorKind(message, code, null).userMessage(), null, 53247)))
                    } else if (dataResult !is Loading) {
                        // Loading keeps the earlier state write in place. Any other result type
                        // throws.
                        throw androidx.fragment.app.z(2)
                    }
                } else {
                    do {
                        val value = state.value
                    } while (!state.i(value, TrackingState.copy(value as TrackingState, null, null, newStatus, null, null, 0.0, 0.0, 0.0, 0.0, null, null, false, null, null, 53243)))
                    // The comparison is exact and case-sensitive, so a status such as "delivered"
                    // never triggers onDelivered. A null onDelivered is also skipped.
                    if (newStatus == "Delivered") {
                        val onDelivered = viewModel.onDelivered
                        if (onDelivered != null) {
                            this.label = 2
                            // A resume at label 2 returns Unit directly, as does the end of every
                            // other path.
                            if (onDelivered.invoke(this) === coroutine_SUSPENDED) {
                                return coroutine_SUSPENDED
                            }
                        }
                    }
                }
                return unit
            }
            else -> {
                // Moves a seekable navigation transition to target. If target is not already
                // current, it animates to it. If it is, it animates the fraction from its present
                // value down to 0 over a tween sized by that fraction.
                val target = this.firstArg as androidx.navigation.l_2
                val transitionState = this.thirdArg as SeekableTransitionState<androidx.navigation.l_2>
                if (this.label != 0) {
                    if (this.label != 1 && this.label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.B(o)
                } else {
                    a.a_2.B(o)
                    val scope = this.fourthArg as kotlinx.coroutines.CoroutineScope
                    if (transitionState.currentState != target) {
                        this.label = 1
                        if (SeekableTransitionState.`animateTo$default`(transitionState, target, null, this, 2, null) !== coroutine_SUSPENDED) {
                            return unit
                        }
                    } else {
                        // Example: a totalDurationNanos of 300,000,000 gives 300 ms, so a fraction
                        // of 0.4 gives a 120 ms tween from 0.4 to 0 with no delay and zero initial
                        // velocity. A partly seeked transition therefore settles in proportionally
                        // less time.
                        val totalDurationMillis = (this.secondArg as Transition<*>).totalDurationNanos / 1000000
                        val fraction = transitionState.fraction
                        val spec: TweenSpec<Float> = AnimationSpecKt.`tween$default`((transitionState.fraction * totalDurationMillis).toInt(), 0, null, 6, null)
                        val block = l1.f_2(scope, transitionState, target)
                        this.label = 2
                        if (SuspendAnimationKt.`animate$default`(fraction, 0.0f, 0.0f, spec, block, this, 4, null) !== coroutine_SUSPENDED) {
                            return unit
                        }
                    }
                    // Reached only when animateTo or animate suspended. Resumes at labels 1 and 2
                    // both lead to the Unit return below.
                    return coroutine_SUSPENDED
                }
                return unit
            }
        }
    }
}
