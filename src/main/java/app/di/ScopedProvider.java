package app.di;

import providers.ValueProvider;

/**
 * Marker interface that adds nothing to ValueProvider; it is the type DoubleCheckProvider.of
 * accepts.
 */
public interface ScopedProvider extends ValueProvider {
}
