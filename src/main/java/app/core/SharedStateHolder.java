/*
 * One process-wide AtomicReference, starting at null, for atomically shared state.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedStateHolder {
    public static final AtomicReference current = new AtomicReference(null);
}
