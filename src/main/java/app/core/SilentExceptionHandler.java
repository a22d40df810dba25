/*
 * A coroutine exception handler whose handleException has an empty body, so exceptions routed to
 * it produce no effect.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Exceptions are deliberately ignored.
    }

    /**
     * The key is passed to AbstractCoroutineContextElement and identifies this element within a
     * CoroutineContext.
     */
    public SilentExceptionHandler(CoroutineContext.Key contextKey) {
        super(contextKey);
    }
}
