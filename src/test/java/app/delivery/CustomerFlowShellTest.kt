/*
 * Hosts the customer flow's navigation shell in an activity whose Hilt wiring is built by hand, so
 * hiltViewModel() inside the shell returns view models the test supplies. HiltHostActivity
 * implements GeneratedComponentManager. Its component reports the classes in the companion's
 * viewModels map and builds a ViewModelComponent whose view-model map calls each stored factory.
 * The test must fill viewModels before setContent. An ExternalResource registers the activity with
 * Robolectric's package manager before the compose rule launches it.
 */
package app.delivery

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.compose.rememberNavController
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An activity that answers hiltViewModel() from [viewModels], as the app's Hilt components do. */
class HiltHostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * This is the entry point HiltViewModelFactory reads from the activity's component. Both
     * members read viewModels when called, not when the activity is created, so a map set later in
     * the test is still seen.
     */
    private val component = object : GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = viewModels.keys.associateWith { false }
        // The builder discards the saved-state handle and lifecycle it is given, so the supplied
        // view models never receive them.
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = Models()
        }
    }

    private class Models : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Each Provider calls its factory on every lookup. A factory that returns one held
         * instance, as the coordinator's does in the test, makes every screen share it. The other
         * factories create a fresh view model each time.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels.mapValues { (_, make) -> Provider { make() } }
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    override fun generatedComponent(): Any = component

    companion object {
        /**
         * Shared companion state that outlives a single test, so each test must assign it before
         * composing the shell.
         */
        var viewModels: Map<Class<*>, () -> ViewModel> = emptyMap()
    }
}

/** The customer flow's shell as the root graph's "musteri_akisi" route composes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class CustomerFlowShellTest {
    private val host = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            // Robolectric will not start an activity its package manager does not know.
            // Registering it here, in the outer rule, happens before the compose rule launches
            // HiltHostActivity.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, HiltHostActivity::class.java))
        }
    }
    private val compose = createAndroidComposeRule<HiltHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun startStepOpensThePickupAddressStep() {
        val app = RuntimeEnvironment.getApplication()
        // Kept in a local so one instance is both handed to the shell through Hilt and available
        // to the test.
        val koordinator = MusteriAkisKoordinatoru(RecentAddressStore(app))
        HiltHostActivity.viewModels = mapOf(
            MusteriAkisKoordinatoru::class.java to { koordinator },
            A1GonderiBaslatViewModel::class.java to { A1GonderiBaslatViewModel(AddressGeocoder(app)) },
            A2AdresViewModel::class.java to { A2AdresViewModel(AddressGeocoder(app), RecentAddressStore(app)) },
        )
        compose.setContent {
            // As NavHostLambda calls it: no modifier and no coordinator (the shell gets it from Hilt).
            CourierFlowScreen.show(false, null, {}, { _: Any?, _: Any? -> }, { _: Any? -> }, rememberNavController(), null, currentComposer, 0)
        }

        // A1, the graph's start, then its pickup row opens A2 for the pickup address.
        compose.onNodeWithText("Paketiniz nereye gidecek?").assertExists()
        // The tap navigates inside the shell. A2's search field and confirm button appear, and
        // A1's heading leaves the composition.
        compose.onNodeWithText("Alış adresi", ignoreCase = true).performClick()
        compose.onNodeWithText("Adres ara").assertExists()
        compose.onNodeWithText("Bu adresi kullan").assertExists()
        compose.onNodeWithText("Paketiniz nereye gidecek?").assertDoesNotExist()
    }
}
