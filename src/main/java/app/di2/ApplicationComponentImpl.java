/*
 * Acts as the application-wide Hilt component. Its constructor builds one DoubleCheck-wrapped
 * SwitchingProvider for every binding index from 0 to 50. The accessor methods cast and return the
 * result of the matching provider. DoubleCheck calls each SwitchingProvider's get at most once and
 * caches the object, so every caller sees one instance per binding. Activity and service
 * components keep a reference to this object and read its public provider fields directly. The
 * retained and service builders are handed this component so their children can do the same.
 */
package app.di2;

import app.callbacks.LocationQueueSync;

import java.util.Collections;
import ads.InterstitialAdManager;
import app.auth.TokenManager;
import app.expiry.MembershipManager;
import app.repository.EmergencyRepository;
import provider.ApplicationRepository;
import com.fentazo.sadecekurye.SadeceKuryeApp;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import app.adapter.RetainedComponentBuilderImpl;
import app.adapter.ServiceComponentBuilderImpl;

import java.util.Set;

public final class ApplicationComponentImpl extends SingletonComponentBase {
   public final ApplicationContextModule contextModule;
   public final ApplicationComponentImpl applicationComponent = this;
   /**
    * Field names carry their binding index, except tokenManagerProvider (index 8) and
    * bindDeviceTokenSyncProvider (index 15); provider0 backs interstitialAdManager().
    */
   public final Provider provider0;
   public final Provider provider3;
   public final Provider provider2;
   public final Provider provider9;
   /**
    * Binding 8, read by tokenManager(), by MainActivity injection and by messaging service
    * injection, so all three share one TokenManager.
    */
   public final Provider tokenManagerProvider;
   public final Provider provider7;
   public final Provider provider6;
   public final Provider provider10;
   public final Provider provider11;
   public final Provider provider5;
   public final Provider provider4;
   /**
    * Binding 1, the LocationQueueSync returned by konumKuyrugu() and set on the tracking
    * foreground service.
    */
   public final Provider provider1;
   public final Provider provider13;
   /**
    * Binding 12, returned by emergencyRepository().
    */
   public final Provider provider12;
   /**
    * Binding 14, a MembershipManager returned by membershipManager() and injected into
    * MainActivity as its session store.
    */
   public final Provider provider14;
   /**
    * Binding 15, the DeviceTokenSync injected into both MainActivity and the messaging service.
    */
   public final Provider bindDeviceTokenSyncProvider;
   public final Provider provider17;
   public final Provider provider19;
   public final Provider provider18;
   public final Provider provider16;
   public final Provider provider20;
   public final Provider provider21;
   public final Provider provider23;
   public final Provider provider22;
   public final Provider provider24;
   public final Provider provider25;
   public final Provider provider27;
   public final Provider provider26;
   public final Provider provider29;
   /**
    * Binding 28, returned by applicationRepository().
    */
   public final Provider provider28;
   public final Provider provider31;
   public final Provider provider32;
   public final Provider provider30;
   public final Provider provider34;
   public final Provider provider35;
   public final Provider provider33;
   public final Provider provider37;
   public final Provider provider36;
   public final Provider provider39;
   public final Provider provider38;
   public final Provider provider41;
   public final Provider provider40;
   public final Provider provider43;
   public final Provider provider42;
   public final Provider provider45;
   public final Provider provider44;
   public final Provider provider47;
   public final Provider provider46;
   public final Provider provider48;
   public final Provider provider50;
   public final Provider provider49;

   // Each provider is selected by its binding index.
   public ApplicationComponentImpl(ApplicationContextModule contextModule) {
      this.contextModule = contextModule;
      // DoubleCheck.provider only wraps; it does not call get, so a wrapped SwitchingProvider's
      // get first runs when a caller reads that field.
      this.provider0 = DoubleCheck.provider(new SwitchingProvider(this, 0));
      this.provider3 = DoubleCheck.provider(new SwitchingProvider(this, 3));
      this.provider2 = DoubleCheck.provider(new SwitchingProvider(this, 2));
      this.provider9 = DoubleCheck.provider(new SwitchingProvider(this, 9));
      this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
      this.provider7 = DoubleCheck.provider(new SwitchingProvider(this, 7));
      this.provider6 = DoubleCheck.provider(new SwitchingProvider(this, 6));
      this.provider10 = DoubleCheck.provider(new SwitchingProvider(this, 10));
      this.provider11 = DoubleCheck.provider(new SwitchingProvider(this, 11));
      this.provider5 = DoubleCheck.provider(new SwitchingProvider(this, 5));
      this.provider4 = DoubleCheck.provider(new SwitchingProvider(this, 4));
      this.provider1 = DoubleCheck.provider(new SwitchingProvider(this, 1));
      this.provider13 = DoubleCheck.provider(new SwitchingProvider(this, 13));
      this.provider12 = DoubleCheck.provider(new SwitchingProvider(this, 12));
      this.provider14 = DoubleCheck.provider(new SwitchingProvider(this, 14));
      // Index 15 lands in bindDeviceTokenSyncProvider, not in a field named provider15; code
      // looking for binding 15 must use this name.
      this.bindDeviceTokenSyncProvider = DoubleCheck.provider(new SwitchingProvider(this, 15));
      this.provider17 = DoubleCheck.provider(new SwitchingProvider(this, 17));
      this.provider19 = DoubleCheck.provider(new SwitchingProvider(this, 19));
      this.provider18 = DoubleCheck.provider(new SwitchingProvider(this, 18));
      this.provider16 = DoubleCheck.provider(new SwitchingProvider(this, 16));
      this.provider20 = DoubleCheck.provider(new SwitchingProvider(this, 20));
      this.provider21 = DoubleCheck.provider(new SwitchingProvider(this, 21));
      this.provider23 = DoubleCheck.provider(new SwitchingProvider(this, 23));
      this.provider22 = DoubleCheck.provider(new SwitchingProvider(this, 22));
      this.provider24 = DoubleCheck.provider(new SwitchingProvider(this, 24));
      this.provider25 = DoubleCheck.provider(new SwitchingProvider(this, 25));
      this.provider27 = DoubleCheck.provider(new SwitchingProvider(this, 27));
      this.provider26 = DoubleCheck.provider(new SwitchingProvider(this, 26));
      this.provider29 = DoubleCheck.provider(new SwitchingProvider(this, 29));
      this.provider28 = DoubleCheck.provider(new SwitchingProvider(this, 28));
      this.provider31 = DoubleCheck.provider(new SwitchingProvider(this, 31));
      this.provider32 = DoubleCheck.provider(new SwitchingProvider(this, 32));
      this.provider30 = DoubleCheck.provider(new SwitchingProvider(this, 30));
      this.provider34 = DoubleCheck.provider(new SwitchingProvider(this, 34));
      this.provider35 = DoubleCheck.provider(new SwitchingProvider(this, 35));
      this.provider33 = DoubleCheck.provider(new SwitchingProvider(this, 33));
      this.provider37 = DoubleCheck.provider(new SwitchingProvider(this, 37));
      this.provider36 = DoubleCheck.provider(new SwitchingProvider(this, 36));
      this.provider39 = DoubleCheck.provider(new SwitchingProvider(this, 39));
      this.provider38 = DoubleCheck.provider(new SwitchingProvider(this, 38));
      this.provider41 = DoubleCheck.provider(new SwitchingProvider(this, 41));
      // Every index, 40, 42, 46 and 49 included, is a SwitchingProvider wrapped by
      // DoubleCheck.provider, so each binding is built once per application component.
      this.provider40 = DoubleCheck.provider(new SwitchingProvider(this, 40));
      this.provider43 = DoubleCheck.provider(new SwitchingProvider(this, 43));
      this.provider42 = DoubleCheck.provider(new SwitchingProvider(this, 42));
      this.provider45 = DoubleCheck.provider(new SwitchingProvider(this, 45));
      this.provider44 = DoubleCheck.provider(new SwitchingProvider(this, 44));
      this.provider47 = DoubleCheck.provider(new SwitchingProvider(this, 47));
      this.provider46 = DoubleCheck.provider(new SwitchingProvider(this, 46));
      this.provider48 = DoubleCheck.provider(new SwitchingProvider(this, 48));
      this.provider50 = DoubleCheck.provider(new SwitchingProvider(this, 50));
      this.provider49 = DoubleCheck.provider(new SwitchingProvider(this, 49));
   }

   @Override
   public final void injectSadeceKuryeApp(SadeceKuryeApp sadeceKuryeApp) {
      // The application declares no injected members.
   }

   @Override
   public final InterstitialAdManager interstitialAdManager() {
      // Repeated calls return the same InterstitialAdManager, cached by the DoubleCheck around
      // binding 0.
      return (InterstitialAdManager)this.provider0.get();
   }

   @Override
   public final TokenManager tokenManager() {
      // Same object that the activity and the messaging service receive through
      // tokenManagerProvider.
      return (TokenManager)this.tokenManagerProvider.get();
   }

   @Override
   public final MembershipManager membershipManager() {
      return (MembershipManager)this.provider14.get();
   }

   @Override
   public final LocationQueueSync konumKuyrugu() {
      // Returns binding 1, the instance also assigned to TrackingForegroundService.konumKuyrugu.
      return (LocationQueueSync)this.provider1.get();
   }

   @Override
   public final EmergencyRepository emergencyRepository() {
      return (EmergencyRepository)this.provider12.get();
   }

   @Override
   public final ApplicationRepository applicationRepository() {
      // Binding 28 is cast on each call; because of the DoubleCheck cache, the cast object is the
      // same every time.
      return (ApplicationRepository)this.provider28.get();
   }

   @Override
   public final Set getDisableFragmentGetContextFix() {
      // Collections.emptySet returns the shared immutable empty set, so each call hands back the
      // same object and callers cannot add to it.
      return Collections.emptySet();
   }

   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // The builder receives only this component; retained components built from it reach
      // application bindings through that field.
      RetainedComponentBuilderImpl builder = new RetainedComponentBuilderImpl();
      builder.applicationComponent = this.applicationComponent;
      return builder;
   }

   @Override
   public final ServiceComponentBuilder serviceComponentBuilder() {
      // Makes a new builder per call, holding this component for the service components it builds.
      return new ServiceComponentBuilderImpl(this.applicationComponent);
   }
}
