package app.di;

import javax.inject.Provider;

/**
 * Marker interface that adds nothing to Provider; it is the type DoubleCheckProvider.of
 * accepts.
 */
public interface ScopedProvider extends Provider {
}
