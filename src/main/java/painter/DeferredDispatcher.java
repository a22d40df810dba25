/*
 * Coroutine dispatcher that forwards every call to either the unconfined dispatcher or the wrapped
 * delegate, choosing again on each call from the atomic int h. The field starts at 1, so all work
 * runs unconfined until h is set to another value through stateUpdater.
 */
package painter;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DeferredDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;

    // Looked up by name through stateUpdater.
    public volatile int h;

    /**
     * AtomicIntegerFieldUpdater requires the named field to be a volatile int. Renaming or
     * changing h breaks this lookup when the class loads.
     */
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "h");

    public DeferredDispatcher(CoroutineDispatcher delegate) {
        this.delegate = delegate;
        this.h = 1;
    }

    // While the flag is still 1, work goes to the fallback dispatcher instead of the delegate.
    public final CoroutineDispatcher resolveDispatcher() {
        return stateUpdater.get(this) == 1 ? Dispatchers.getUnconfined() : delegate;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        resolveDispatcher().dispatch(context, block);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        resolveDispatcher().dispatchYield(context, block);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        // While h is 1, the answer comes from the unconfined dispatcher, which reports that no
        // dispatch is needed, so coroutines resume in place.
        return resolveDispatcher().isDispatchNeeded(context);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        // The limited view is built from whichever dispatcher is chosen at this moment and does
        // not follow a later change of h.
        return resolveDispatcher().limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
