package app.di2;

import ads.InterstitialAdManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt entry point in the singleton component: hands the shared interstitial ad manager to code
 * Hilt does not inject (NavHostContent2 reaches it through EntryPointAccessors).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppEntryPoint {
   InterstitialAdManager interstitialAdManager();
}
