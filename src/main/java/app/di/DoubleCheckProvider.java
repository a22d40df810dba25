/*
 * Wraps a ScopedProvider so that its value is computed once and then cached. of() returns a
 * provider that is already a DoubleCheckProvider as it is, and wraps anything else. get() checks
 * instance without a lock, and takes the monitor only while instance still holds the sentinel.
 */
package app.di;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    /**
     * Sentinel that cannot equal any value the delegate returns, so even a null result gets
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedProvider delegate;
    public volatile Object instance;

    public static Provider of(ScopedProvider delegate) {
        // Prevents a second layer of wrapping when the argument is already a DoubleCheckProvider.
        if ((Object) delegate instanceof DoubleCheckProvider) return delegate;
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.delegate = delegate;
        return doubleCheckProvider;
    }

    // Double-checked locking: the delegate is asked at most once.
    @Override
    public final Object get() {
        Object object = this.instance;
        Object obj = UNINITIALIZED;
        if (object == obj) {
            synchronized (this) {
                Object object2 = this.instance;
                object = object2;
                if (object2 == obj) {
                    object = this.delegate.get();
                    Object object3 = this.instance;
                    // If the delegate re-entered get() and stored a different value, the two
                    // results conflict and this throws. A re-entrant call that stored the same
                    // object passes.
                    if (object3 != obj && object3 != object) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + object3 + " & " + object + ". This is likely due to a circular dependency.");
                    }
                    this.instance = object;
                    // After caching, the delegate reference is dropped; it is never read again
                    // once instance holds a value.
                    this.delegate = null;
                }
            }
        }
        return object;
    }
}
