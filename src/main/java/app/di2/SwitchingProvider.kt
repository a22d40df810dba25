/*
 * Builds the app's dependencies on demand: each SwitchingProvider is tied to one integer switchId,
 * and get() runs the matching branch to construct that object. A branch gets what it needs through
 * the provider fields of the shared ApplicationComponentImpl, so one call can walk a chain. For
 * example, an API service branch asks provider5 for a Retrofit, which asks provider6 for an
 * OkHttpClient, which asks provider7 for an AuthInterceptor. The branches keep no state
 * themselves; whether an object is reused depends on how the component holds each provider. The
 * component's providers and context module must be ready before get() is called.
 */
package app.di2

import ads.InterstitialAdManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import app.auth.authDataStore
import app.callbacks.LocationQueueSync
import app.callbacks.QueueStore
import app.delivery.AddressGeocoder
import app.delivery.OrderApi
import app.delivery.RecentAddressStore
import app.expiry.MembershipManager
import app.repository.AuctionRepository
import app.repository.AuthRepositoryImpl
import app.repository.ChatRepository
import app.repository.CommerceRepository
import app.repository.CourierOnboardingRepository
import app.repository.CourierRepository
import app.repository.EmergencyRepository
import app.repository.JobsRepository
import app.repository.LeaderboardRepository
import app.repository.OrderRepositoryImpl
import app.repository.ReferralRepository
import app.repository.SocialRepository
import app.repository.SurgeZoneRepository
import app.repository.TodayPreferences
import app.repository.WalletRepository
import app.signalr.HubSender
import app.ui.WearDataPublisher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.fentazo.sadecekurye.core.data.konum.KonumKuyruguVeritabani
import com.fentazo.sadecekurye.core.data.remote.AuctionApiService
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.core.data.remote.BffApiService
import com.fentazo.sadecekurye.core.data.remote.ChatApiService
import com.fentazo.sadecekurye.core.data.remote.ChatHubClient
import com.fentazo.sadecekurye.core.data.remote.CommerceApiService
import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import com.fentazo.sadecekurye.core.data.remote.CourierTodayApiService
import com.fentazo.sadecekurye.core.data.remote.EmergencyApiService
import com.fentazo.sadecekurye.core.data.remote.JobsApiService
import com.fentazo.sadecekurye.core.data.remote.KonumApiService
import com.fentazo.sadecekurye.core.data.remote.LeaderboardApiService
import com.fentazo.sadecekurye.core.data.remote.OrderApiService
import com.fentazo.sadecekurye.core.data.remote.ReferralApiService
import com.fentazo.sadecekurye.core.data.remote.SocialApiService
import com.fentazo.sadecekurye.core.data.remote.SurgeZoneApiService
import com.fentazo.sadecekurye.core.data.remote.WalletApiService
import com.fentazo.sadecekurye.push.DeviceTokenSync
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import provider.ApplicationRepository
import provider.AuthRepository
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.serialization.json.Json
import network.ApiResultAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import session.AuthInterceptor
import app.auth.TokenManager

/**
 * switchId picks the branch in get(); component supplies the context module and every other
 * provider a branch reads.
 */
class SwitchingProvider(
  val component: ApplicationComponentImpl,
  val switchId: Int
) : Provider<Any> {
  /**
   * Returns Any, so callers must cast the result. Each cast on a component provider throws
   * ClassCastException if that provider yields another type, and any id outside 0 to 50 reaches
   * the AssertionError at the bottom.
   */
  public override fun `get`(): Any = when (switchId) {
      0 -> InterstitialAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))

      // LocationQueueSync is wired to the QueueStore from provider2 and the KonumApiService from
      // provider4, so resolving it can also build the Retrofit and HTTP chain.
      1 -> LocationQueueSync(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule),
        component.provider2.get() as QueueStore, component.provider4.get() as
        KonumApiService)

      // Takes the DAO from the database that provider3 returns rather than opening a database
      // here.
      2 -> (component.provider3.get() as KonumKuyruguVeritabani).konumDao()

      // The Room database lives in a fixed file. With fallbackToDestructiveMigration(dropAllTables
      // = true), a schema version change without a matching migration makes Room drop and recreate
      // every table, so queued rows are lost instead of the open failing.
      3 -> Room.databaseBuilder(
          ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule),
          KonumKuyruguVeritabani::class.java,
          "sk_konum_kuyrugu.db"
        )
        .fallbackToDestructiveMigration(dropAllTables = true)
        .build()

      // Retrofit's create builds an implementation of the interface from its annotations; every
      // create branch below follows this pattern against provider5 or provider19.
      4 -> (component.provider5.get() as Retrofit).create(KonumApiService::class.java)

      5 -> {
        val client = component.provider6.get() as OkHttpClient
        val json = component.provider10.get() as Json
        val apiResultAdapter = component.provider11.get() as ApiResultAdapter
        // Retrofit rejects a base URL whose path does not end in a slash, so the value
        // BackendUrl.rest returns must keep one. The call adapter and the JSON converter both come
        // from the shared providers, so every service on this Retrofit decodes the same way.
        Retrofit.Builder()
          .baseUrl(BackendUrl.rest("https://api.delivery-service.example/"))
          .client(client)
          .addCallAdapterFactory(apiResultAdapter)
          .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
          .build()
      }

      6 -> {
        val authInterceptor = component.provider7.get() as AuthInterceptor
        // the context is resolved but not needed for the client
        ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        // All three timeouts are 30 seconds; a connect, read or write stalled longer fails with an
        // exception. The auth interceptor runs on each request sent through this client.
        OkHttpClient.Builder()
          .connectTimeout(30, TimeUnit.SECONDS)
          .readTimeout(30, TimeUnit.SECONDS)
          .writeTimeout(30, TimeUnit.SECONDS)
          .addInterceptor(authInterceptor)
          .build()
      }

      // The interceptor is given the TokenManager from tokenManagerProvider, so requests see the
      // same stored tokens as the repositories that take it.
      7 -> AuthInterceptor(component.tokenManagerProvider.get() as TokenManager)

      // TokenManager persists through the Preferences DataStore from provider9.
      8 -> TokenManager(component.provider9.get() as DataStore<Preferences>)

      9 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule).authDataStore

      // With ignoreUnknownKeys, response fields that have no matching property are skipped instead
      // of failing decoding with a SerializationException.
      10 -> Json { ignoreUnknownKeys = true }

      // The adapter gets the same Json instance as the converters, keeping decoding rules
      // identical.
      11 -> ApiResultAdapter(component.provider10.get() as Json)

      12 -> EmergencyRepository(component.provider13.get() as
          EmergencyApiService)

      13 -> (component.provider5.get() as Retrofit).create(EmergencyApiService::class.java)

      14 -> MembershipManager(component.tokenManagerProvider.get() as TokenManager)

      // DeviceTokenSync takes the authenticated OkHttpClient itself rather than a Retrofit
      // service.
      15 -> DeviceTokenSync(component.tokenManagerProvider.get() as TokenManager,
          component.provider6.get() as OkHttpClient)

      16 -> OrderRepositoryImpl(component.provider17.get() as
          OrderApiService, component.provider18.get() as BffApiService)

      17 -> (component.provider5.get() as Retrofit).create(OrderApiService::class.java)

      // BffApiService is the only service built on the Retrofit from provider19; the others use
      // provider5.
      18 -> (component.provider19.get() as Retrofit).create(BffApiService::class.java)

      // Same setup as branch 5 except for the base URL, so both Retrofits share one client, Json
      // and adapter.
      19 -> {
        val client = component.provider6.get() as OkHttpClient
        val json = component.provider10.get() as Json
        val apiResultAdapter = component.provider11.get() as ApiResultAdapter
        Retrofit.Builder()
          .baseUrl(BackendUrl.rest("https://mobile.delivery-service.example/"))
          .client(client)
          .addCallAdapterFactory(apiResultAdapter)
          .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
          .build()
      }

      20 -> AddressGeocoder(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))

      21 -> RecentAddressStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))

      22 -> AuthRepositoryImpl(component.provider23.get() as
          AuthApiService, component.tokenManagerProvider.get() as TokenManager)

      23 -> (component.provider5.get() as Retrofit).create(AuthApiService::class.java)

      // OrderApi is created from the same Retrofit as OrderApiService in branch 17.
      24 -> (component.provider5.get() as Retrofit).create(OrderApi::class.java)

      25 -> WearDataPublisher(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))

      26 -> AuctionRepository(component.provider27.get() as
          AuctionApiService, component.tokenManagerProvider.get() as TokenManager)

      27 -> (component.provider5.get() as Retrofit).create(AuctionApiService::class.java)

      28 -> CourierOnboardingRepository(component.provider29.get() as
          CourierComplianceApiService)

      29 -> (component.provider5.get() as Retrofit).create(CourierComplianceApiService::class.java)

      // Needs five dependencies: three repositories or services from providers, the
      // TodayPreferences from provider32, and the shared Json passed in directly.
      30 -> CourierRepository(component.provider31.get() as
          CourierTodayApiService, component.provider28.get() as ApplicationRepository,
        component.provider22.get() as AuthRepository, component.provider32.get() as
          TodayPreferences, component.provider10.get() as Json)

      31 -> (component.provider5.get() as Retrofit).create(CourierTodayApiService::class.java)

      32 -> TodayPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))

      33 -> ChatRepository(component.provider34.get() as ChatApiService,
          component.provider35.get() as ChatHubClient)

      34 -> (component.provider5.get() as Retrofit).create(ChatApiService::class.java)

      // Built with no arguments, so it takes nothing from the component.
      35 -> ChatHubClient()

      36 -> SocialRepository(component.provider37.get() as
          SocialApiService)

      37 -> (component.provider5.get() as Retrofit).create(SocialApiService::class.java)

      38 -> JobsRepository(component.provider39.get() as JobsApiService)

      39 -> (component.provider5.get() as Retrofit).create(JobsApiService::class.java)

      40 -> LeaderboardRepository(component.provider41.get() as
          LeaderboardApiService)

      41 -> (component.provider5.get() as Retrofit).create(LeaderboardApiService::class.java)

      42 -> SurgeZoneRepository(component.provider43.get() as
          SurgeZoneApiService)

      43 -> (component.provider5.get() as Retrofit).create(SurgeZoneApiService::class.java)

      44 -> CommerceRepository(component.provider45.get() as
          CommerceApiService)

      45 -> (component.provider5.get() as Retrofit).create(CommerceApiService::class.java)

      46 -> ReferralRepository(component.provider47.get() as
          ReferralApiService)

      47 -> (component.provider5.get() as Retrofit).create(ReferralApiService::class.java)

      // Like ChatHubClient, constructed with no dependencies from the graph.
      48 -> HubSender()

      49 -> WalletRepository(component.provider50.get() as
          WalletApiService)

      // Last valid id; adding a service means a new branch here plus a matching provider field on
      // the component.
      50 -> (component.provider5.get() as Retrofit).create(WalletApiService::class.java)

      else -> throw AssertionError(switchId)
    }
}
