/*
 * Wraps a small suspend body that copies a Boolean into a flag on one of eight kinds of target,
 * chosen by lambdaType. Calling invoke goes through create, which makes a fresh instance bound to
 * the given completion, and then runs invokeSuspend on that copy. For codes 0–6 the copy keeps the
 * stored enabled value. For the Context form the passed value becomes the new flag. The body never
 * returns a suspension marker. The Suppress annotation lets the file reference members that
 * visibility checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import android.content.Context

import androidx.work.impl.background.systemalarm.RescheduleReceiver

import app.compose.support.NavBackCallback
import work.ComponentToggle

import com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel
import com.fentazo.sadecekurye.musteri.A8TakipViewModel
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that stores [enabled] on its target; [lambdaType] selects the target.
 */
class SuspendingToggleLambda(
    val target: Any?,
    var enabled: Boolean,
    completion: Continuation<*>?,
    val lambdaType: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * Builds the Context form with code 7 and enabled set to false. The real flag comes later,
     * when create casts its value argument to Boolean, so a non-Boolean value throws there.
     */
    constructor(context: Context, completion: Continuation<*>?) : this(context, false, completion, 7)

    /**
     * Codes 0–6 ignore value and copy the stored enabled. Any other code goes through the Context
     * constructor. A target of the wrong type fails at the cast inside create, before any flag is
     * written.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (lambdaType) {
            0 -> SuspendingToggleLambda(target as B4BasvuruDurumuViewModel, enabled, completion, 0)
            1 -> SuspendingToggleLambda(target as A10GonderilerimViewModel, enabled, completion, 1)
            2 -> SuspendingToggleLambda(target as A6OdemeViewModel, enabled, completion, 2)
            3 -> SuspendingToggleLambda(target as A7AraniyorViewModel, enabled, completion, 3)
            4 -> SuspendingToggleLambda(target as A8TakipViewModel, enabled, completion, 4)
            5 -> SuspendingToggleLambda(target as A9TeslimViewModel, enabled, completion, 5)
            6 -> SuspendingToggleLambda(target as NavBackCallback, enabled, completion, 6)
            else -> SuspendingToggleLambda(target as Context, completion).also { it.enabled = value as Boolean }
        }

    /**
     * Because each call runs on a new instance from create, the stored fields of this lambda are
     * never changed by invoking it.
     */
    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? =
        when (lambdaType) {
            0, 1, 2, 3, 4, 5, 6 -> (create(value, completion) as SuspendingToggleLambda).invokeSuspend(Result.success(Unit))
            else -> (create(value, completion) as SuspendingToggleLambda).invokeSuspend(Result.success(Unit))
        }

    /**
     * The result argument is never read, so a failure Result passed in would still run the body.
     * Any code outside 0–6 takes the else branch, which enables or disables RescheduleReceiver for
     * the given Context.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (lambdaType) {
            0 -> (target as B4BasvuruDurumuViewModel).initialized = enabled
            1 -> (target as A10GonderilerimViewModel).initialized = enabled
            2 -> (target as A6OdemeViewModel).paymentEnabled = enabled
            3 -> (target as A7AraniyorViewModel).ready = enabled
            4 -> (target as A8TakipViewModel).online = enabled
            5 -> (target as A9TeslimViewModel).ready = enabled
            6 -> {
                val instance = target as NavBackCallback
                val newEnabled = enabled
                // Turning an active, unfinished callback off notifies its handler first
                if (!newEnabled && !instance.finished && instance.enabled) {
                    // The handler is called while instance.enabled still holds true, so it
                    // observes the old state. For example, with enabled = true, finished = false
                    // and a new value of false, the steps run as handler, then the flag write,
                    // then onEnabledChanged.
                    val handler = instance.handler
                    if (handler != null) {
                        handler.a()
                    }
                }
                instance.enabled = newEnabled
                // onEnabledChanged runs on every pass through this branch, even when the new value
                // equals the old one.
                val callback = instance.onEnabledChanged
                if (callback != null) {
                    (callback as () -> Unit).invoke()
                }
            }
            else -> ComponentToggle.setEnabled(target as Context, RescheduleReceiver::class.java, enabled)
        }
        // Returning Unit, rather than a suspension marker, completes the coroutine in this one
        // step.
        return Unit
    }
}
