package app.task

import android.content.Context
import app.store.ContextStore
import app.support.ResponseCloser

/**
 * Produces a value for [context] and [keyOrValue]; [caseIndex] picks which lookup runs.
 */
class ContextLookup(
    private val context: Context,
    private val keyOrValue: String,
    private val caseIndex: Int,
) : Function0<Any?> {

    /**
     * Case 0 uses ResponseCloser, and every other index uses ContextStore.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> ResponseCloser.lookup(context, keyOrValue)
        else -> ContextStore.lookup(context, keyOrValue)
    }
}
