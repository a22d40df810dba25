/*
 * Runs one of twenty-five small coroutine bodies through a single class, chosen by the variant
 * number in g. The constructors store captured values in h and i. For some variants, create also
 * puts its argument into h. invoke calls create to get a fresh instance and then runs
 * invokeSuspend, which switches on g again to pick the body. The bodies cover lifecycle checks,
 * view-model refresh and load triggers, preference edits, widget layout building, blocking waits,
 * an NFC identity-card probe, and starting or stopping the tracking foreground service.
 */
package androidx.lifecycle

import android.content.Context
import android.content.Intent
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.glance.session.SessionWorker
import choice.SelectedChoice
import com.fentazo.sadecekurye.active.ActiveJobViewModel
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel
import com.fentazo.sadecekurye.musteri.A3PaketViewModel
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import com.fentazo.sadecekurye.tracking.TrackingForegroundService
import e9.i1_2
import feedstate.FeedUiState
import feedtasks.FeedLoadTask
import nfc.NfcIdCardReader
import nfc.NfcReadError
import nfc.NfcReadResult
import nfc.NfcReadSuccess
import online.OnlineState
import paketwork.PaketLoadTask
import permissions.TrackingPermissions
import prefs.PrefKeys
import prefs.ValueTriple
import app.delivery.EstimateState
import screens.Holder
import app.delivery.OrderDraftEstimate
import app.delivery.OrderStatus2
import screens.PaketUiState
import app.delivery.ParcelDraft
import screens.PaymentState
import app.delivery.ReviewState
import service.TrackingServiceActions
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Acts as a two-argument suspend block whose behaviour is fixed per instance by g, so one class
 * serves many call sites.
 */
class p_2 : j8.i_2, Function2 {
    /**
     * Variant selector, set once by a constructor. create and invokeSuspend both switch on it, and
     * any value outside 0 to 23 takes their else branch, which behaves as variant 24.
     */
    @JvmField
    val g: Int

    /**
     * The single captured value, or the second one when two are captured. It is never reassigned
     * after construction.
     */
    @JvmField
    val i: Any?

    @JvmField
    var h: Any? = null

    /**
     * Used by create for variants 17 and 18, which capture only a block and receive their
     * connection later through h.
     */
    constructor(completion: kotlin.coroutines.Continuation, block: Function1, variant: Int) : super(2, completion) {
        g = variant
        i = block
    }

    /**
     * For single-capture variants. h stays null here until create copies its argument into it.
     */
    constructor(captured: Any?, completion: kotlin.coroutines.Continuation, variant: Int) : super(2, completion) {
        g = variant
        i = captured
    }

    /**
     * For variants that capture two values and ignore create's argument, such as 16, which gets
     * the reader in h and the tag in i.
     */
    constructor(first: Any?, second: Any?, completion: kotlin.coroutines.Continuation, variant: Int) : super(2, completion) {
        g = variant
        h = first
        i = second
    }

    /**
     * Always selects variant 14. The cast means the passed block must also be a j8.i_2, or a
     * ClassCastException is thrown.
     */
    constructor(block: Function2, completion: kotlin.coroutines.Continuation) : super(2, completion) {
        g = 14
        i = block as j8.i_2
    }

    /**
     * Returns a new instance so each run starts with its own captured values. Variants 0, 8 to 15,
     * 17, 18 and 23 store value in h. All other variants copy h and i and ignore value. For
     * example, with g = 9 the preferences passed as value become h of the new task while the
     * receiver list stays in i.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation): kotlin.coroutines.Continuation {
        when (g) {
            0 -> {
                val task = p_2(i as q_2, completion, 0)
                task.h = value
                return task
            }
            1 -> return p_2(h as A3PaketViewModel, i as ParcelDraft, completion, 1)
            2 -> return p_2(h as MusteriAkisKoordinatoru, i as State<*>, completion, 2)
            3 -> return p_2(h as Holder, i as SoftwareKeyboardController?, completion, 3)
            4 -> return p_2(h as A6OdemeViewModel, i as OrderDraftEstimate?, completion, 4)
            5 -> return p_2(h as Function1?, i as State<*>, completion, 5)
            6 -> return p_2(h as A9TeslimViewModel, i as String, completion, 6)
            7 -> return p_2(h as SelectedChoice, i as MutableState<*>, completion, 7)
            8 -> {
                val task = p_2(i as a6.w_2, completion, 8)
                task.h = value
                return task
            }
            9 -> {
                val task = p_2(i as ArrayList<*>, completion, 9)
                task.h = value
                return task
            }
            10 -> {
                val task = p_2(i as Set<*>, completion, 10)
                task.h = value
                return task
            }
            11 -> {
                val task = p_2(i as g1.c1_2, completion, 11)
                task.h = value
                return task
            }
            12 -> {
                val task = p_2(i as ValueTriple?, completion, 12)
                task.h = value
                return task
            }
            13 -> {
                val task = p_2(i as Double?, completion, 13)
                task.h = value
                return task
            }
            14 -> {
                val task = p_2(i as Function2, completion)
                task.h = value
                return task
            }
            15 -> {
                val task = p_2(i as SessionWorker, completion, 15)
                task.h = value
                return task
            }
            16 -> return p_2(h as NfcIdCardReader, i as Tag, completion, 16)
            17 -> {
                val task = p_2(completion = completion, block = i as j2.q_2, variant = 17)
                task.h = value
                return task
            }
            18 -> {
                val task = p_2(completion = completion, block = i as Function1, variant = 18)
                task.h = value
                return task
            }
            19 -> return p_2(h as FeedViewModel, i as State<*>, completion, 19)
            20 -> return p_2(h as ActiveJobViewModel, i as Function0, completion, 20)
            21 -> return p_2(h as State<*>, i as MutableState<*>, completion, 21)
            22 -> return p_2(h as Context, i as State<*>, completion, 22)
            23 -> {
                val task = p_2(i as u0.r0_2, completion, 23)
                task.h = value
                return task
            }
            else -> return p_2(h as TrackingViewModel, i as Function1, completion, 24)
        }
    }

    /**
     * Only the listed variants return what the body returns. All others run the body and then
     * return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation. The new task, not this instance, runs the body, so this
        // instance's h is never overwritten by invoke.
        val task = create(p1, p2 as kotlin.coroutines.Continuation) as p_2
        return when (g) {
            // For example, variant 16 returns an NfcReadResult, variant 23 returns a Boolean and
            // variant 9 returns the built preferences.
            8, 9, 10, 11, 14, 15, 16, 17, 18, 23 -> task.invokeSuspend(Unit)
            else -> {
                task.invokeSuspend(Unit)
                Unit
            }
        }
    }

    /**
     * obj is not read by any branch. Every branch returns directly from its body.
     */
    public override fun invokeSuspend(obj: Any?): Any? {
        when (g) {
            // With h as the scope and i as the owner, the owner is passed to lifecycle.a when the
            // state in d is at or past INITIALIZED. Otherwise the job stored in the scope's
            // context under e9.h1_2.g is cancelled without a cause, and nothing happens if the
            // context holds no job.
            0 -> {
                val scope = h as kotlinx.coroutines.CoroutineScope
                val owner = i as q_2
                val lifecycle = owner.g
                if ((lifecycle as x).d.compareTo(n_2.INITIALIZED) >= 0) {
                    lifecycle.a(owner)
                } else {
                    val job = scope.coroutineContext.get(e9.h1_2.g) as i1_2?
                    if (job != null) job.cancel(null)
                }
                return Unit
            }
            // Starts a PaketLoadTask only when the draft has an id and no estimate is loaded yet.
            // For example, a null draftId or an estimate already present leaves the view model
            // untouched.
            1 -> {
                val viewModel = h as A3PaketViewModel
                val draftId = (i as ParcelDraft).draftId
                if (draftId != null && (viewModel.uiState.value as PaketUiState).estimate == null) {
                    e9.e0_2.x(
                        s0_2.i(viewModel),
                        null,
                        null,
                        PaketLoadTask(viewModel, draftId, null, 2),
                        3
                    )
                }
                return Unit
            }
            // Copies the estimate currently held by the observed state into the coordinator,
            // replacing whatever it held.
            2 -> {
                val coordinator = h as MusteriAkisKoordinatoru
                val estimate = ((i as State<*>).value as EstimateState).estimate
                coordinator.estimate.value = estimate
                return Unit
            }
            // Hides the keyboard only when the holder asks for it. A null controller is skipped by
            // the safe call.
            3 -> {
                if ((h as Holder).hideKeyboard)
                    (i as SoftwareKeyboardController?)?.hide()
                return Unit
            }
            // Stores the draft estimate in the payment state, then may request a refresh. It never
            // refreshes when the draft is null.
            4 -> {
                val viewModel = h as A6OdemeViewModel
                val draft = i as OrderDraftEstimate?
                val stateFlow = viewModel.uiState
                while (true) {
                    val value = stateFlow.value
                    // Repeats until stateFlow.i returns true for the value just read and its copy
                    // carrying draft. Each retry rereads the value.
                    if (stateFlow.i(value, (value as PaymentState).copy(draft))) break
                }
                if (draft != null) {
                    // Refresh when there is no earlier refresh or it is at least a minute old.
                    val lastRefreshAt = viewModel.lastRefreshAt
                    // The age is truncated to whole seconds. For example, 59 999 ms gives 59, so
                    // no refresh, while 60 000 ms gives 60 and refreshes.
                    if (lastRefreshAt == null || (System.currentTimeMillis() - lastRefreshAt) / 1000 >= 60L) {
                        viewModel.refresh()
                    }
                }
                return Unit
            }
            // Calls h with the order id only when the status text is exactly "Delivered" and the
            // id is non-null. A null h makes this a no-op.
            5 -> {
                val state = i as State<*>
                val orderId = (state.value as OrderStatus2).orderId
                if ((state.value as OrderStatus2).status == "Delivered" &&
                    orderId != null
                )
                    (h as Function1?)?.invoke(orderId)
                return Unit
            }
            6 -> {
                val viewModel = h as A9TeslimViewModel
                val orderId = i as String
                val stateFlow = viewModel.uiState
                val review = stateFlow.value as ReviewState
                // && binds tighter than ||, so this resets and loads when the order changed, or
                // when the same order has no result and is not loading. For example, same order,
                // no result and isLoading true means nothing is done.
                if (review.orderId != orderId || review.result == null && !review.isLoading) {
                    do {
                        val current = stateFlow.value
                    } while (!stateFlow.i(current, ReviewState(orderId)))
                    viewModel.load()
                }
                return Unit
            }
            // Pushes the selected choice's value into the mutable state on each run.
            7 -> {
                (i as MutableState<Any?>).value = (h as SelectedChoice).value
                return Unit
            }
            // Runs the a6.w_2 block on the calling thread and returns its value. An
            // InterruptedException becomes a CancellationException that keeps the interrupt as its
            // cause.
            8 -> {
                val coroutineContext = (h as kotlinx.coroutines.CoroutineScope).coroutineContext
                val block = i as a6.w_2
                try {
                    // Runs the block on this thread while cancellation of the job interrupts it.
                    val threadState = e9.b2_2()
                    threadState.l = e9.e0_2.s(
                        e9.e0_2.p(coroutineContext), true, threadState
                    )
                    val updater = e9.b2_2.m
                    // A state of 0 goes through a compare-and-set, and the block runs once it
                    // succeeds. States 2 and 3 run the block directly. Any other state is passed
                    // to e9.b2_2.l and then ends in a NullPointerException. threadState.k runs
                    // after the block even if it throws.
                    while (true) {
                        val state = updater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                e9.b2_2.l(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            threadState.k()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException(
                        "Blocking call was interrupted due to parent cancellation"
                    ).initCause(e)
                }
            }
            // Builds new preferences from h. They hold the class names of all receivers under
            // g1.r0_2.g, plus one entry per receiver mapping a key built from g1.r0_2.d and its
            // canonical name to its provider's canonical name.
            9 -> {
                val builder = (h as y0.e_2).c()
                val list = i as ArrayList<*>
                val receiversKey = g1.r0_2.g
                val names = ArrayList<Any?>(e8.s_2.a0(list, 10))
                for (item in list) {
                    // This uses the binary name, while the per-receiver keys use the canonical
                    // name. For a nested class they differ, for example "p.Outer$Inner" versus
                    // "p.Outer.Inner".
                    names.add((item as g1.w0_2).javaClass.name)
                }
                builder.g(receiversKey, e8.q_2.V0(names))
                for (item in list) {
                    val receiver = item as g1.w0_2
                    val keys = g1.r0_2.d
                    // Java gives null canonical names for local and anonymous classes, so such
                    // receivers or providers make the whole build throw.
                    val receiverName = receiver.javaClass.canonicalName
                        ?: throw IllegalArgumentException("no receiver name")
                    val key = g1.m0_2.a(keys, receiverName)
                    val providerName = receiver.b().javaClass.canonicalName
                        ?: throw IllegalArgumentException("no provider name")
                    builder.h(key, providerName)
                }
                return builder.d()
            }
            // Removes stored receivers whose names are not in the kept set i. It returns h
            // unchanged when nothing is stored or nothing needs removing.
            10 -> {
                var preferences = h as y0.e_2
                val set = preferences.b(g1.r0_2.g) as Set<Any?>?
                if (set != null) {
                    val iterable: Iterable<Any?> = set
                    val kept = i as Set<Any?>
                    val removed = ArrayList<Any?>()
                    for (item in iterable) {
                        // Each stored item must be a String, or the cast throws.
                        if (!kept.contains(item as String))
                            removed.add(item)
                    }
                    if (!removed.isEmpty()) {
                        val builder = preferences.c()
                        val receiversKey = g1.r0_2.g
                        // For example, stored {A, B, C} with kept {A, C} gives removed [B],
                        // remaining {A, C}, and the key built for B is deleted below.
                        val toRemove = e8.w_2.g0(removed) as Collection<Any?>
                        val remaining: Collection<Any?>
                        if (toRemove.isEmpty()) {
                            remaining = e8.q_2.V0(iterable) as Collection<Any?>
                        } else if (toRemove is Set<*>) {
                            // Filtering the stored iteration keeps the remaining names in their
                            // stored order.
                            val filtered = LinkedHashSet<Any?>()
                            for (item in iterable) {
                                if (!toRemove.contains(item))
                                    filtered.add(item)
                            }
                            remaining = filtered
                        } else {
                            val linkedHashSet = LinkedHashSet<Any?>(set as Collection<Any?>)
                            linkedHashSet.removeAll(toRemove)
                            remaining = linkedHashSet
                        }
                        builder.g(receiversKey, remaining)
                        for (name in removed) {
                            builder.f(g1.m0_2.a(g1.r0_2.d, name as String))
                        }
                        preferences = builder.d()
                    }
                }
                return preferences
            }
            // Builds a layout message from h. It first calls builder.c and s_2.d when builder.g is
            // not config, then records the index from p and calls l, and finally adds one node per
            // entry of layout.b.
            11 -> {
                val config = h as i1.e_2
                val builder = config.b(5) as androidx.glance.appwidget.protobuf.s_2
                if (builder.g != config) {
                    // Every write through a builder's h in this branch is preceded by that
                    // builder's c call.
                    builder.c()
                    androidx.glance.appwidget.protobuf.s_2.d(builder.h, config)
                }
                val layout = i as g1.c1_2
                val layoutBuilder = builder as i1.d_2
                val nextIndex = (layoutBuilder.h as i1.e_2).p()
                layoutBuilder.c()
                i1.e_2.m(layoutBuilder.h as i1.e_2, nextIndex)
                layoutBuilder.c()
                i1.e_2.l(layoutBuilder.h as i1.e_2)
                for (entry in layout.b.entries) {
                    val key = entry.key as i1.i_2
                    val index = (entry.value as Number).toInt()
                    // Only indexes present in layout.e get a node. For example, b = {k1→0, k2→3}
                    // with e = {3} adds only the k2/3 node.
                    if (layout.e.contains(index)) {
                        val node = i1.g_2.o()
                        node.c()
                        i1.g_2.k(node.h as i1.g_2, key)
                        node.c()
                        i1.g_2.l(node.h as i1.g_2, index)
                        layoutBuilder.c()
                        i1.e_2.k(layoutBuilder.h as i1.e_2, node.a() as i1.g_2)
                    }
                }
                return layoutBuilder.a()
            }
            // A non-null triple writes all three keys, and a null triple removes all three, so the
            // stored fields never come from two different triples. UPDATED_AT is written in both
            // cases.
            12 -> {
                val editor: y0.b_2 = h as y0.b_2
                val triple: ValueTriple? = i as ValueTriple?
                if (triple != null) {
                    editor.g(
                        PrefKeys.TRIPLE_FIRST,
                        triple.first)
                    editor.g(
                        PrefKeys.TRIPLE_SECOND,
                        triple.second)
                    editor.g(
                        PrefKeys.TRIPLE_THIRD,
                        triple.third)
                } else {
                    editor.f(
                        PrefKeys.TRIPLE_FIRST)
                    editor.f(
                        PrefKeys.TRIPLE_SECOND)
                    editor.f(
                        PrefKeys.TRIPLE_THIRD)
                }
                editor.g(PrefKeys.UPDATED_AT,
                    java.lang.Long.valueOf(
                        System.currentTimeMillis()))
                return Unit
            }
            // Writes or removes the single value. UPDATED_AT gets the current time either way, so
            // clearing also counts as an update.
            13 -> {
                val editor: y0.b_2 = h as y0.b_2
                val d: Double? = i as Double?
                if (d != null)
                    editor.g(PrefKeys.SINGLE_VALUE,
                        d)
                else
                    editor.f(PrefKeys.SINGLE_VALUE)
                editor.g(PrefKeys.UPDATED_AT,
                    java.lang.Long.valueOf(
                        System.currentTimeMillis()))
                return Unit
            }
            14 -> {
                // The !! throws a NullPointerException when the context has nothing under
                // h8.d_2.g.
                val interceptor = (h as kotlinx.coroutines.CoroutineScope).coroutineContext.get(h8.d_2.g)!! as h8.e_2
                // This initial value is always replaced before the loop breaks.
                var result: Any? = interceptor
                val deferred = e9.s_2(true)
                deferred.I(null)
                val start = e9.c0_2.UNDISPATCHED
                val block = c2.a_2(deferred, i as Function2, null)
                e9.e0_2.w(e9.c1_2.g, interceptor, start, block)
                // Waits for the launched block, starting over whenever the wait is interrupted.
                while (true) {
                    // When deferred.K is already true, the value comes straight from deferred.B
                    // without the interruptible wait.
                    if (!deferred.K()) {
                        try {
                            result = e9.e0_2.B(interceptor, a7.o_2(deferred, null, 14))
                            break
                        } catch (e: InterruptedException) {
                        }
                    } else {
                        result = deferred.B()
                        break
                    }
                }
                return result
            }
            // Looks up the worker's g in the manager's a_3 map. The cast allows null, so a missing
            // key returns null.
            15 -> {
                val manager = h as m1.o_2
                val key = (i as SessionWorker).g
                return manager.a_3[key] as m1.j?
            }
            // Probes a tag as an identity card and returns success or an NfcReadError carrying a
            // user-facing message in Turkish.
            16 -> {
                val tag = i as Tag
                // IsoDep.get returns null for tags that do not support ISO-DEP, which yields the
                // "cannot be read" error without connecting.
                val isoDep: IsoDep? = IsoDep.get(tag)
                var result: NfcReadResult
                if (isoDep == null) {
                    result = NfcReadError(
                        "Bu kart NFC ile okunamıyor. Yeni nesil (çipli) TC Kimlik kartı kullanın."
                    )
                } else {
                    try {
                        // Allows each exchange up to 10 000 ms before it times out.
                        isoDep.setTimeout(10000)
                        isoDep.connect()
                        var statusWord: Int = NfcIdCardReader.selectStatusWord(isoDep)
                        // Reconnects and retries once only when the select gave -1 and the
                        // connection dropped. If -1 comes back while still connected, the error
                        // message shows code "-1".
                        if (statusWord == -1 && !isoDep.isConnected()) {
                            isoDep.connect()
                            statusWord = NfcIdCardReader.selectStatusWord(isoDep)
                        }
                        // Exactly two status words count as success. Any other value is shown in
                        // upper-case hexadecimal in the error.
                        result = when (statusWord) {
                            27010, 36864 -> NfcReadSuccess
                            else -> {
                                val hexString: String = Integer.toString(statusWord, 16).uppercase(Locale.ROOT)
                                NfcReadError(
                                    "Bu kart bir TC Kimlik kartı gibi görünmüyor (kod: $hexString)."
                                )
                            }
                        }
                    } catch (e: TagLostException) {
                        // A tag lost mid-read gets its own message, separate from other failures.
                        // Because TagLostException is caught first, the general handler below
                        // never sees it.
                        Log.w(
                            "NfcIdCardReader",
                            "Kart okuma sırasında alan koptu",
                            e
                        )
                        return NfcReadError(
                            "Kart çekildi. Kartı telefonun arkasında sabit tutup tekrar deneyin."
                        )
                    } catch (e2: Exception) {
                        Log.e("NfcIdCardReader", "NFC okuma hatası", e2)
                        return NfcReadError(
                            "Kart okunamadı. Kartı telefonun arka yüzüne tam ortalayıp tekrar deneyin."
                        )
                    } finally {
                        // close runs after every outcome, including the early returns in the
                        // catches, and any error from close is ignored.
                        try {
                            isoDep.close()
                        } catch (unused: Exception) {
                        }
                    }
                }
                return result
            }
            // h must be an l2.s_2. The block gets the result of its d call, and the block's own
            // result is returned.
            17 -> {
                val connection = h as l2.l_2
                val rawConnection = (connection as l2.s_2).d()
                return (i as j2.q_2).invoke(rawConnection)
            }
            // Same as variant 17 but with a plain Function1 block.
            18 -> {
                val connection = h as l2.l_2
                val rawConnection = (connection as l2.s_2).d()
                return (i as Function1).invoke(rawConnection)
            }
            // Loads the next feed page only when the observed flag is true, no load is running and
            // more items exist. For example, isLoading true skips the launch.
            19 -> {
                if ((i as State<*>).value as Boolean) {
                    val viewModel = h as FeedViewModel
                    val state = viewModel.uiState.value as FeedUiState
                    if (!state.isLoading && state.hasMore) {
                        e9.e0_2.x(
                            s0_2.i(
                                viewModel
                            ),
                            null,
                            null,
                            FeedLoadTask(viewModel, state, null, 7),
                            3
                        )
                    }
                }
                return Unit
            }
            // Always launches the active-job task on every run, with no state check.
            20 -> {
                val viewModel = h as ActiveJobViewModel
                e9.e0_2.x(
                    s0_2.i(
                        viewModel
                    ),
                    null,
                    null,
                    a7.o_2(viewModel, null, 17),
                    3
                )
                return Unit
            }
            // Reads the callback from its state at run time, so the latest callback receives the
            // current checked value.
            21 -> {
                val callback = (h as State<*>).value as Function1
                val checked = (i as MutableState<*>).value as Boolean
                callback.invoke(checked)
                return Unit
            }
            // Does nothing until the online state is ready. When ready, it starts tracking if the
            // user is online and a permission is granted, and stops tracking otherwise.
            22 -> {
                val context = h as Context
                val state = i as State<*>
                if ((state.value as OnlineState).isReady) {
                    if ((state.value as OnlineState).isOnline) {
                        // Checks REQUIRED indexes 0 and 1, so REQUIRED needs at least two entries.
                        // The first granted permission starts the service, so one of the two is
                        // enough.
                        for (index in 0 until 2) {
                            if (androidx.core.content.ContextCompat.checkSelfPermission(context, TrackingPermissions.REQUIRED[index]) == 0) {
                                val intent = Intent(context, TrackingForegroundService::class.java)
                                intent.setAction("cevrimici.basla")
                                val started: Result<Any?> =
                                    try {
                                        Result.success(context.startForegroundService(
                                            intent))
                                    } catch (e: Throwable) {
                                        Result.failure(e)
                                    }
                                // A failure to start the service is only logged. The method still
                                // returns without calling stop.
                                if (started.exceptionOrNull() != null) {
                                    timber.log.Timber.e(started.exceptionOrNull(), null, *arrayOf<Any>())
                                }
                                return Unit
                            }
                        }
                    }
                    TrackingServiceActions.stop(context)
                }
                return Unit
            }
            // True only when h is a u0.d_2 whose a is at most i's a. For example, 3 against 5
            // gives true, and a different type gives false without comparing.
            23 -> {
                val current = h as u0.r0_2
                return current is u0.d_2 && current.a <= (i as u0.r0_2).a
            }
            else -> {
                (h as TrackingViewModel).callback =
                    i as Function1
                return Unit
            }
        }
    }
}
