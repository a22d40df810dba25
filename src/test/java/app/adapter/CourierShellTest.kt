package app.adapter

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.di2.OnboardingRole
import app.di2.RolePreferences
import app.expiry.MembershipManager
import app.repository.AuthRepositoryImpl
import app.repository.CourierOnboardingRepository
import app.repository.CourierRepository
import app.repository.OrderRepositoryImpl
import app.repository.SocialRepository
import app.repository.SurgeZoneRepository
import app.repository.TodayPreferences
import app.ui.DeepLinkParser
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.core.data.remote.BffApiService
import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import com.fentazo.sadecekurye.core.data.remote.CourierTodayApiService
import com.fentazo.sadecekurye.core.data.remote.OrderApiService
import com.fentazo.sadecekurye.core.data.remote.SocialApiService
import com.fentazo.sadecekurye.core.data.remote.SurgeZoneApiService
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis
import kotlin.reflect.KClass

/** The courier shell for a signed-in courier: Bugün first, the bottom bar and deep links switch tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class CourierShellTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val backend = Backend()
    private val apis = BackendApis(backend, backend.issueToken("Courier", "Ayşe Kurye"))
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val roles = RolePreferences(app).apply { setRole(OnboardingRole.Courier) }

    @After
    fun stop() {
        DeepLinkParser.deepLinkFlow.value = null
        backend.shutdown()
    }

    /** The tabs' view models as the app's Hilt graph builds them, found by hiltViewModel in this store. */
    private val owner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    private fun <T : ViewModel> provide(type: KClass<T>, create: () -> T) {
        ViewModelProvider.create(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: KClass<V>, extras: CreationExtras): V = create() as V
        })[type]
    }

    private fun show() {
        val orders = OrderRepositoryImpl(apis.create(OrderApiService::class.java), apis.create(BffApiService::class.java))
        val onboarding = CourierOnboardingRepository(apis.create(CourierComplianceApiService::class.java))
        provide(BugunViewModel::class) {
            BugunViewModel(
                CourierRepository(
                    apis.create(CourierTodayApiService::class.java), onboarding,
                    AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens),
                    TodayPreferences(app), Json { ignoreUnknownKeys = true },
                )
            )
        }
        provide(MapViewModel::class) {
            MapViewModel(
                orders, SocialRepository(apis.create(SocialApiService::class.java)),
                SurgeZoneRepository(apis.create(SurgeZoneApiService::class.java)), onboarding,
            )
        }
        provide(ProfileViewModel::class) { ProfileViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens)) }
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                MainScreen(apis.tokens, MembershipManager(apis.tokens), roles)
            }
        }
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theShellOpensOnTodayAndTheBottomBarSwitchesTabs() {
        show()
        waitFor("Bugün henüz teslimatın yok.")
        // No top bar on Bugün: its title and the SOS button are not there.
        compose.onNodeWithText("SOS").assertDoesNotExist()

        compose.onNodeWithText("Harita").performClick()
        waitFor("0 sipariş")
        compose.onNodeWithText("SOS").assertExists()
    }

    @Test
    fun signingOutOnProfilForgetsTheRole() {
        show()
        compose.onNodeWithText("Profil").performClick()
        waitFor("Ayşe Kurye")

        compose.onNodeWithText("Çıkış yap").performScrollTo().performClick()
        compose.waitUntil(10_000) { roles.roleFlow.value == null }
        assertNull(apis.tokens.getToken())
    }

    @Test
    fun aDeepLinkPicksTheTabAndIsCleared() {
        show()
        waitFor("Bugün henüz teslimatın yok.")

        DeepLinkParser.dispatchDeepLink(Uri.parse("sadecekurye://harita"))
        waitFor("0 sipariş")
        assertNull(DeepLinkParser.deepLinks.value)
    }
}
