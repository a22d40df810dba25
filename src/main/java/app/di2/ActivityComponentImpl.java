/*
 * Serves as the per-activity Hilt component. It keeps its application and activity-retained
 * parents, fills MainActivity's injected fields from application-level providers, and hands out
 * builders for fragment, view model and view components. The fragment builder receives all three
 * component references, while the view model builders receive only the application and retained
 * ones. The view model factory combines a fresh key map from getViewModelKeys with a fresh
 * ViewModelComponentBuilderImpl. None of the builder or map methods caches what it returns.
 */
package app.di2;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import app.work.ArgChecks;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import app.adapter.FragmentComponentBuilderImpl;
import app.auth.TokenManager;
import app.expiry.MembershipManager;
import com.fentazo.sadecekurye.MainActivity;
import com.fentazo.sadecekurye.MainActivity_MembersInjector;
import com.fentazo.sadecekurye.push.DeviceTokenSync;

import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentBase {
   /**
    * Self reference, so fragmentComponentBuilder can copy it into a child builder just like the
    * two parent fields.
    */
   public final ActivityComponentImpl activityComponent = this;
   /**
    * Source of the singleton providers used for injection; its fields are DoubleCheck providers,
    * so repeated gets yield one instance per application component.
    */
   public final ApplicationComponentImpl applicationComponent;
   public final ActivityRetainedComponentImpl activityRetainedComponent;

   public ActivityComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
   }

   @Override
   public final void injectMainActivity(MainActivity mainActivity) {
      // All three members come from the application component's providers, so the activity shares
      // the token manager, membership manager and device token sync with the rest of the app.
      MainActivity_MembersInjector.injectAuthManager(mainActivity, (TokenManager)this.applicationComponent.tokenManagerProvider.get());
      // The field named session store receives the MembershipManager from binding 14, the same
      // instance that membershipManager() returns on the application component.
      MainActivity_MembersInjector.injectSessionStore(mainActivity, (MembershipManager)this.applicationComponent.provider14.get());
      MainActivity_MembersInjector.injectDeviceTokenSync(mainActivity, (DeviceTokenSync)this.applicationComponent.bindDeviceTokenSyncProvider.get());
   }

   @Override
   public final FragmentComponentBuilder fragmentComponentBuilder() {
      // The builder's three component fields are filled before it is returned, so fragment
      // components built from it can reach activity, retained and application bindings.
      FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl(0);
      builder.applicationComponent = this.applicationComponent;
      builder.activityRetainedComponent = this.activityRetainedComponent;
      builder.activityComponent = this.activityComponent;
      return builder;
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call makes a new key map and a new ViewModelComponentBuilderImpl and hands both to
      // the factory, so no state carries over between calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent));
   }

   @Override
   public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on every call, carrying the application and retained components but
      // not this activity component.
      return new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent);
   }

   // Keys of the view models that Hilt may create, each mapped to TRUE.
   @Override
   public final Map getViewModelKeys() {
      // The 33 equals the number of put calls below and is also the builder's expected size;
      // adding or removing a key means changing both literals.
      ArgChecks.checkNonNegative(33, "expectedSize");
      MapBuilder builder = MapBuilder.newMapBuilder(33);
      Boolean present = Boolean.TRUE;
      builder.put("com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.A2AdresViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.A3PaketViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.A4FiyatViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.A5TelefonViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.A6OdemeViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.A7AraniyorViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.A8TakipViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.A9TeslimViewModel", present);
      builder.put("com.fentazo.sadecekurye.active.ActiveJobViewModel", present);
      builder.put("com.fentazo.sadecekurye.auction.AuctionCourierViewModel", present);
      builder.put("com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel", present);
      builder.put("com.fentazo.sadecekurye.bugun.BugunViewModel", present);
      builder.put("com.fentazo.sadecekurye.chat.ChatViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel", present);
      builder.put("com.fentazo.sadecekurye.emergency.EmergencyViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel", present);
      builder.put("com.fentazo.sadecekurye.navigation.KuryeOnayViewModel", present);
      builder.put("com.fentazo.sadecekurye.leaderboard.LeaderboardViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.map.presentation.MapViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.commerce.presentation.MarketplaceViewModel", present);
      builder.put("com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru", present);
      builder.put("com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel", present);
      builder.put("com.fentazo.sadecekurye.referral.ReferralViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel", present);
      builder.put("com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel", present);
      // The built map is keyed by fully qualified class name strings rather than Class objects;
      // LazyClassKeyMap.of wraps it so lookups by class can go through those names without loading
      // every listed class.
      Map keys = builder.build();
      return LazyClassKeyMap.of(keys);
   }

   @Override
   public final ViewComponentBuilder viewComponentBuilder() {
      return new androidx.core.view.p_2();
   }
}
