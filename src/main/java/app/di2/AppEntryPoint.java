package app.di2;

import ads.InterstitialAdManager;
import app.auth.TokenManager;
import app.expiry.MembershipManager;
import provider.ApplicationRepository;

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

   /** The session's token and membership, for the root content's view model (AppSessionViewModel). */
   TokenManager tokenManager();

   MembershipManager membershipManager();

   /** The courier's application and approval (ProfileSync). */
   ApplicationRepository applicationRepository();
}
