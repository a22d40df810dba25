package app.di2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Empty Hilt entry point in the singleton component; it declares no accessors.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppEntryPoint {
}
