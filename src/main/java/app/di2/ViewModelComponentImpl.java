/*
 * Resolves a view model class to a freshly built instance for one view model's scope. The
 * constructor keeps the parent components and the view model's saved state and lifecycle, then
 * makes 33 SwitchingProviders numbered 0 to 32. getHiltViewModelMap pairs each provider with a
 * class name, and a lookup hands back that provider. The provider's get switches on its number and
 * calls that view model's constructor with bindings pulled from the application component. Nothing
 * is built until get is called, so reading the map creates no view model.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.auth.TokenManager;
import app.delivery.AddressGeocoder;
import app.delivery.OrderApi;
import app.delivery.RecentAddressStore;
import app.repository.AuctionRepository;
import app.repository.ChatRepository;
import app.repository.EmergencyRepository;
import app.repository.LeaderboardRepository;
import app.repository.ReferralRepository;
import app.repository.SurgeZoneRepository;
import app.repository.WalletRepository;
import app.signalr.HubSender;
import app.storage.PreferenceStore;
import app.ui.WearDataPublisher;
import com.fentazo.sadecekurye.active.ActiveJobViewModel;
import com.fentazo.sadecekurye.auction.AuctionCourierViewModel;
import com.fentazo.sadecekurye.bugun.BugunViewModel;
import com.fentazo.sadecekurye.chat.ChatViewModel;
import com.fentazo.sadecekurye.emergency.EmergencyViewModel;
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel;
import com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel;
import com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel;
import com.fentazo.sadecekurye.feature.commerce.presentation.MarketplaceViewModel;
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel;
import com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel;
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel;
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel;
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel;
import com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel;
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel;
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel;
import com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel;
import com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel;
import com.fentazo.sadecekurye.leaderboard.LeaderboardViewModel;
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel;
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel;
import com.fentazo.sadecekurye.musteri.A2AdresViewModel;
import com.fentazo.sadecekurye.musteri.A3PaketViewModel;
import com.fentazo.sadecekurye.musteri.A4FiyatViewModel;
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel;
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel;
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel;
import com.fentazo.sadecekurye.musteri.A8TakipViewModel;
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel;
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;
import com.fentazo.sadecekurye.navigation.KuryeOnayViewModel;
import com.fentazo.sadecekurye.referral.ReferralViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import provider.ApplicationRepository;
import provider.AuthRepository;
import provider.CommerceDataSource;
import provider.CourierRepositoryContract;
import provider.JobListingRepository;
import provider.NearbyOrderSource;
import provider.OrderRepository;

/**
 * View model component: one per view model Hilt builds. HiltViewModelFactory reads the two maps
 * below through HiltViewModelFactory.ViewModelFactoriesEntryPoint; every class name in
 * ActivityComponentImpl.getViewModelKeys has a provider here under the same key, and no view model
 * is built with assisted injection.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
   /**
    * Source of every repository, API and token binding that the switch in SwitchingProvider reads,
    * and of the application context module.
    */
   public final ApplicationComponentImpl applicationComponent;
   public final ActivityRetainedComponentImpl activityRetainedComponent;
   public final ViewModelComponentImpl viewModelComponent = this;
   /** The view model's saved state; TrackingViewModel reads its route arguments from it. */
   public final SavedStateHandle savedStateHandle;
   public final ViewModelLifecycle viewModelLifecycle;
   /**
    * Raw Provider fields, so get returns Object. Each holds the SwitchingProvider whose number
    * selects its class in the switch, and getHiltViewModelMap puts exactly these objects into the
    * map.
    */
   public final Provider a10GonderilerimViewModelProvider;
   public final Provider a1GonderiBaslatViewModelProvider;
   public final Provider a2AdresViewModelProvider;
   public final Provider a3PaketViewModelProvider;
   public final Provider a4FiyatViewModelProvider;
   public final Provider a5TelefonViewModelProvider;
   public final Provider a6OdemeViewModelProvider;
   public final Provider a7AraniyorViewModelProvider;
   public final Provider a8TakipViewModelProvider;
   public final Provider a9TeslimViewModelProvider;
   public final Provider activeJobViewModelProvider;
   public final Provider auctionCourierViewModelProvider;
   public final Provider b4BasvuruDurumuViewModelProvider;
   public final Provider bugunViewModelProvider;
   public final Provider chatViewModelProvider;
   public final Provider courierComplianceViewModelProvider;
   public final Provider createPostViewModelProvider;
   public final Provider emergencyViewModelProvider;
   public final Provider feedViewModelProvider;
   public final Provider jobsViewModelProvider;
   public final Provider kuryeBasvuruViewModelProvider;
   public final Provider kuryeOnayViewModelProvider;
   public final Provider leaderboardViewModelProvider;
   public final Provider loginViewModelProvider;
   public final Provider mapViewModelProvider;
   public final Provider marketplaceViewModelProvider;
   public final Provider musteriAkisKoordinatoruProvider;
   public final Provider profileViewModelProvider;
   public final Provider referralViewModelProvider;
   public final Provider registerViewModelProvider;
   public final Provider settingsViewModelProvider;
   public final Provider trackingViewModelProvider;
   public final Provider walletViewModelProvider;

   /**
    * Only records references and makes providers: no repository is resolved and no view model is
    * built here, so creating the component costs the same whichever view model is asked for.
    */
   public ViewModelComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
      // View models are not scoped: each get() builds a new one, and HiltViewModelFactory asks
      // once per view model it creates.
      this.a10GonderilerimViewModelProvider = new SwitchingProvider(applicationComponent, this, 0);
      // The number passed here must equal the case that constructs the named class. For example, 1
      // reaches case 1, which returns an A1GonderiBaslatViewModel built with the AddressGeocoder
      // from provider20. Renumbering one line without changing its case hands out the wrong class
      // under this key.
      this.a1GonderiBaslatViewModelProvider = new SwitchingProvider(applicationComponent, this, 1);
      this.a2AdresViewModelProvider = new SwitchingProvider(applicationComponent, this, 2);
      this.a3PaketViewModelProvider = new SwitchingProvider(applicationComponent, this, 3);
      this.a4FiyatViewModelProvider = new SwitchingProvider(applicationComponent, this, 4);
      this.a5TelefonViewModelProvider = new SwitchingProvider(applicationComponent, this, 5);
      this.a6OdemeViewModelProvider = new SwitchingProvider(applicationComponent, this, 6);
      this.a7AraniyorViewModelProvider = new SwitchingProvider(applicationComponent, this, 7);
      this.a8TakipViewModelProvider = new SwitchingProvider(applicationComponent, this, 8);
      this.a9TeslimViewModelProvider = new SwitchingProvider(applicationComponent, this, 9);
      this.activeJobViewModelProvider = new SwitchingProvider(applicationComponent, this, 10);
      this.auctionCourierViewModelProvider = new SwitchingProvider(applicationComponent, this, 11);
      this.b4BasvuruDurumuViewModelProvider = new SwitchingProvider(applicationComponent, this, 12);
      this.bugunViewModelProvider = new SwitchingProvider(applicationComponent, this, 13);
      this.chatViewModelProvider = new SwitchingProvider(applicationComponent, this, 14);
      this.courierComplianceViewModelProvider = new SwitchingProvider(applicationComponent, this, 15);
      this.createPostViewModelProvider = new SwitchingProvider(applicationComponent, this, 16);
      this.emergencyViewModelProvider = new SwitchingProvider(applicationComponent, this, 17);
      this.feedViewModelProvider = new SwitchingProvider(applicationComponent, this, 18);
      this.jobsViewModelProvider = new SwitchingProvider(applicationComponent, this, 19);
      this.kuryeBasvuruViewModelProvider = new SwitchingProvider(applicationComponent, this, 20);
      this.kuryeOnayViewModelProvider = new SwitchingProvider(applicationComponent, this, 21);
      this.leaderboardViewModelProvider = new SwitchingProvider(applicationComponent, this, 22);
      this.loginViewModelProvider = new SwitchingProvider(applicationComponent, this, 23);
      this.mapViewModelProvider = new SwitchingProvider(applicationComponent, this, 24);
      this.marketplaceViewModelProvider = new SwitchingProvider(applicationComponent, this, 25);
      // MusteriAkisKoordinatoru gets number 26 and a map key like the view models, so it is built
      // through the same factory path, with only the recent address store.
      this.musteriAkisKoordinatoruProvider = new SwitchingProvider(applicationComponent, this, 26);
      this.profileViewModelProvider = new SwitchingProvider(applicationComponent, this, 27);
      this.referralViewModelProvider = new SwitchingProvider(applicationComponent, this, 28);
      this.registerViewModelProvider = new SwitchingProvider(applicationComponent, this, 29);
      this.settingsViewModelProvider = new SwitchingProvider(applicationComponent, this, 30);
      this.trackingViewModelProvider = new SwitchingProvider(applicationComponent, this, 31);
      // The last number is 32, one below the 33 entries the map builder is sized for; the switch
      // has a case for each of 0 to 32.
      this.walletViewModelProvider = new SwitchingProvider(applicationComponent, this, 32);
   }

   // Class names as keys, as in getViewModelKeys; LazyClassKeyMap answers lookups by class.
   @Override
   public final Map getHiltViewModelMap() {
      // Presized for 33 entries, the number of puts below. A new map is built on every call, but
      // it holds the provider objects created in the constructor, so repeated calls share the same
      // providers.
      MapBuilder builder = MapBuilder.newMapBuilder(33);
      // A key must be the exact fully qualified name of the class its provider builds; a lookup by
      // class for a name spelled differently finds no entry, even though the provider exists.
      builder.put("com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel", this.a10GonderilerimViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel", this.a1GonderiBaslatViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.A2AdresViewModel", this.a2AdresViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.A3PaketViewModel", this.a3PaketViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.A4FiyatViewModel", this.a4FiyatViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.A5TelefonViewModel", this.a5TelefonViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.A6OdemeViewModel", this.a6OdemeViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.A7AraniyorViewModel", this.a7AraniyorViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.A8TakipViewModel", this.a8TakipViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.A9TeslimViewModel", this.a9TeslimViewModelProvider);
      builder.put("com.fentazo.sadecekurye.active.ActiveJobViewModel", this.activeJobViewModelProvider);
      builder.put("com.fentazo.sadecekurye.auction.AuctionCourierViewModel", this.auctionCourierViewModelProvider);
      builder.put("com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel", this.b4BasvuruDurumuViewModelProvider);
      builder.put("com.fentazo.sadecekurye.bugun.BugunViewModel", this.bugunViewModelProvider);
      builder.put("com.fentazo.sadecekurye.chat.ChatViewModel", this.chatViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel", this.courierComplianceViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel", this.createPostViewModelProvider);
      builder.put("com.fentazo.sadecekurye.emergency.EmergencyViewModel", this.emergencyViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel", this.feedViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel", this.jobsViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel", this.kuryeBasvuruViewModelProvider);
      builder.put("com.fentazo.sadecekurye.navigation.KuryeOnayViewModel", this.kuryeOnayViewModelProvider);
      builder.put("com.fentazo.sadecekurye.leaderboard.LeaderboardViewModel", this.leaderboardViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel", this.loginViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.map.presentation.MapViewModel", this.mapViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.commerce.presentation.MarketplaceViewModel", this.marketplaceViewModelProvider);
      builder.put("com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru", this.musteriAkisKoordinatoruProvider);
      builder.put("com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel", this.profileViewModelProvider);
      builder.put("com.fentazo.sadecekurye.referral.ReferralViewModel", this.referralViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel", this.registerViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel", this.settingsViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel", this.trackingViewModelProvider);
      builder.put("com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel", this.walletViewModelProvider);
      return LazyClassKeyMap.of(builder.build());
   }

   @Override
   public final Map getHiltViewModelAssistedMap() {
      // Collections.emptyMap is immutable and shared, so every call returns the same empty map and
      // no caller can add an assisted factory to it.
      return Collections.emptyMap();
   }

   /**
    * Builds the view model of one index from the application component's bindings. Index i is the
    * i-th key of getHiltViewModelMap.
    */
   public static final class SwitchingProvider implements Provider {
      /**
       * Both component references are fixed at construction. get reads bindings from the first,
       * and reads the saved state handle from the second only for TrackingViewModel.
       */
      public final ApplicationComponentImpl applicationComponent;
      public final ViewModelComponentImpl viewModelComponent;
      /**
       * Chooses the case in get; only the values 0 to 32 have a case.
       */
      public final int id;

      public SwitchingProvider(ApplicationComponentImpl applicationComponent, ViewModelComponentImpl viewModelComponent, int id) {
         this.applicationComponent = applicationComponent;
         this.viewModelComponent = viewModelComponent;
         this.id = id;
      }

      /**
       * Dependencies are resolved at call time, so each view model gets whatever the application
       * component's providers return at the moment it is built.
       */
      @Override
      public final Object get() {
         ApplicationComponentImpl app = this.applicationComponent;
         ViewModelComponentImpl viewModelComponent = this.viewModelComponent;
         // Context and Application are resolved from the context module on every get, before the
         // switch and whichever class is built; most cases use neither.
         Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.contextModule);
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(app.contextModule);
         // Each case calls one constructor directly, with the arguments in that constructor's
         // order; the casts turn each provider's result into the parameter type.
         switch (this.id) {
            case 0:
               // provider16 supplies the OrderRepository for cases 0, 4, 6, 7, 10, 24 and 31;
               // whether those cases share one repository depends on how the application component
               // scopes that binding.
               return new A10GonderilerimViewModel((OrderRepository)app.provider16.get());
            case 1:
               return new A1GonderiBaslatViewModel((AddressGeocoder)app.provider20.get());
            case 2:
               // provider21's RecentAddressStore also reaches case 26, so the address screen and
               // the customer flow coordinator draw on the same binding.
               return new A2AdresViewModel((AddressGeocoder)app.provider20.get(), (RecentAddressStore)app.provider21.get());
            case 3:
               // Takes the application context itself, not a repository.
               return new A3PaketViewModel(context);
            case 4:
               return new A4FiyatViewModel((OrderRepository)app.provider16.get());
            case 5:
               // provider22 gives the AuthRepository to cases 5, 20, 23, 25, 27 and 29.
               return new A5TelefonViewModel((AuthRepository)app.provider22.get());
            case 6:
               return new A6OdemeViewModel((OrderRepository)app.provider16.get());
            case 7:
               // Needs both the order API from provider24, which cases 8 and 9 also use, and the
               // order repository.
               return new A7AraniyorViewModel((OrderApi)app.provider24.get(), (OrderRepository)app.provider16.get());
            case 8:
               // tokenManagerProvider feeds cases 8, 14 and 31.
               return new A8TakipViewModel((OrderApi)app.provider24.get(), (TokenManager)app.tokenManagerProvider.get());
            case 9:
               return new A9TeslimViewModel((OrderApi)app.provider24.get());
            case 10:
               // provider25's WearDataPublisher goes to this case and to case 32 only.
               return new ActiveJobViewModel((OrderRepository)app.provider16.get(), (WearDataPublisher)app.provider25.get());
            case 11:
               return new AuctionCourierViewModel((AuctionRepository)app.provider26.get());
            case 12:
               // provider28, the ApplicationRepository, serves cases 12, 15, 21 and 24.
               return new B4BasvuruDurumuViewModel((ApplicationRepository)app.provider28.get());
            case 13:
               return new BugunViewModel((CourierRepositoryContract)app.provider30.get());
            case 14:
               return new ChatViewModel((ChatRepository)app.provider33.get(), (TokenManager)app.tokenManagerProvider.get());
            case 15:
               return new CourierComplianceViewModel((ApplicationRepository)app.provider28.get());
            case 16:
               // provider36 gives the NearbyOrderSource to cases 16, 18 and 24.
               return new CreatePostViewModel((NearbyOrderSource)app.provider36.get());
            case 17:
               // The only case given the Application object rather than a Context; its repository
               // comes from provider12.
               return new EmergencyViewModel(application, (EmergencyRepository)app.provider12.get());
            case 18:
               return new FeedViewModel((NearbyOrderSource)app.provider36.get());
            case 19:
               return new JobsViewModel((JobListingRepository)app.provider38.get());
            case 20:
               // Gets the repository first and the context second, in the constructor's parameter
               // order.
               return new KuryeBasvuruViewModel((AuthRepository)app.provider22.get(), context);
            // Its approval check reads the courier's onboarding (ApplicationRepository) and keeps the
            // approval in the app's preference store.
            case 21:
               // The PreferenceStore is made here from the context, so each KuryeOnayViewModel
               // gets its own new store object instead of one from the application component.
               return new KuryeOnayViewModel((ApplicationRepository)app.provider28.get(), new PreferenceStore(context));
            case 22:
               return new LeaderboardViewModel((LeaderboardRepository)app.provider40.get());
            case 23:
               return new LoginViewModel((AuthRepository)app.provider22.get());
            case 24:
               // Takes four bindings, including the surge zones from provider42; together with
               // TrackingViewModel, this is one of the two cases that take four arguments.
               return new MapViewModel((OrderRepository)app.provider16.get(), (NearbyOrderSource)app.provider36.get(), (SurgeZoneRepository)app.provider42.get(), (ApplicationRepository)app.provider28.get());
            case 25:
               // Takes provider44's CommerceDataSource plus the shared AuthRepository.
               return new MarketplaceViewModel((CommerceDataSource)app.provider44.get(), (AuthRepository)app.provider22.get());
            case 26:
               return new MusteriAkisKoordinatoru((RecentAddressStore)app.provider21.get());
            case 27:
               return new ProfileViewModel((AuthRepository)app.provider22.get());
            case 28:
               return new ReferralViewModel((ReferralRepository)app.provider46.get());
            case 29:
               return new RegisterViewModel((AuthRepository)app.provider22.get());
            case 30:
               // Needs only the application context.
               return new SettingsViewModel(context);
            case 31:
               // Here viewModelComponent is the component whose builder received this view model's
               // SavedStateHandle, so each TrackingViewModel gets the saved state handle its own
               // builder was given.
               return new TrackingViewModel(viewModelComponent.savedStateHandle, (OrderRepository)app.provider16.get(), (HubSender)app.provider48.get(), (TokenManager)app.tokenManagerProvider.get());
            case 32:
               // Shares the WearDataPublisher of case 10; the wallet data comes from provider49.
               return new WalletViewModel((WalletRepository)app.provider49.get(), (WearDataPublisher)app.provider25.get());
            default:
               // Reached only if a SwitchingProvider is made with a number outside 0 to 32. The
               // constructor accepts any int, so the error appears at the first get, with the bad
               // number as its message.
               throw new AssertionError(this.id);
         }
      }
   }
}
