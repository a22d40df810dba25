/*
 * Drives AddressScreen with a real RecentAddressStore and AddressGeocoder on the Robolectric
 * application, then reads the result back from MusteriAkisKoordinatoru's uiState. The first test
 * seeds one saved address, finds it by typing its label into the search field, and confirms it as
 * AddressTarget.Teslim. The second installs MapsStandIn and primes the geocoder's platform
 * Geocoder with one Address. It then drags the map and confirms the result as AddressTarget.Alis.
 * Routes leave the screen through a callback, which the test collects into a list.
 */
package app.delivery

import android.app.Application
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import com.fentazo.sadecekurye.musteri.KayitliAdres
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import com.fentazo.sadecekurye.musteri.TaslakAdres
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.maps.MapsStandIn

/** A2 driven by taps, typed text and the map: a saved address picked from the search, a pickup under the dragged map's centre pin. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen, so the map keeps room for the suggestions above the form.
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class AddressScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun savedAddressPickedForDropOffGoesIntoTheDraft() {
        val store = RecentAddressStore(app)
        // The entry is labelled "Ev" with district "Kadıköy". Typing "Ev" into the search must
        // bring it up as a clickable suggestion whose text contains the district.
        store.saveRecentAddress(KayitliAdres(TaslakAdres(openAddress = "Moda Cd. 5", district = "Kadıköy", latitude = 40.98, longitude = 29.02), "Ev"))
        val koordinator = MusteriAkisKoordinatoru(store)
        val routes = mutableListOf<AdresSonrakiRota>()
        compose.setContent {
            AddressScreen(AddressTarget.Teslim, koordinator, {}, { routes += it }, null, A2AdresViewModel(AddressGeocoder(app), store))
        }
        compose.onNode(hasSetTextAction() and hasText("Adres ara")).performTextInput("Ev")
        // The district matches as a substring because the suggestion text holds more than the
        // district. hasClickAction keeps other text nodes that mention it out of the match.
        compose.onNode(hasText("Kadıköy", substring = true) and hasClickAction()).performClick()
        compose.onNodeWithText("Alıcı adı").performTextInput("Ayşe Kaya")
        compose.onNodeWithText("Alıcı telefonu").performTextInput("5321234567")
        compose.onNode(hasText("Bu adresi kullan") and hasClickAction()).performScrollTo().performClick()
        // Confirming sends exactly one route, Geri. The teslim draft then carries the saved
        // entry's open address rather than anything typed.
        assertEquals(listOf<AdresSonrakiRota>(AdresSonrakiRota.Geri), routes)
        assertEquals("Moda Cd. 5", koordinator.uiState.teslim!!.openAddress)
    }

    @Test
    fun theMapDraggedUnderTheCentrePinGivesThePickupAddress() {
        MapsStandIn.install()
        val found = Address(Locale.forLanguageTag("tr-TR")).apply {
            subLocality = "Caferağa"; thoroughfare = "Moda Cd."; subThoroughfare = "5"; subAdminArea = "Kadıköy"; adminArea = "İstanbul"
        }
        // The phone's geocoder answers with that address (Robolectric's keeps answers per instance).
        val geocoder = AddressGeocoder(app)
        // AddressGeocoder keeps its platform Geocoder behind a lazy delegate, which Kotlin stores
        // in a field named after the property plus "$delegate". Reading that Lazy yields the very
        // instance the view model will query, so shadowing it takes effect. Renaming the property
        // breaks this lookup.
        val platform = AddressGeocoder::class.java.getDeclaredField("geocoder\$delegate").apply { isAccessible = true }.get(geocoder) as Lazy<*>
        shadowOf(platform.value as Geocoder).setFromLocation(listOf(found))
        val store = RecentAddressStore(app)
        val koordinator = MusteriAkisKoordinatoru(store)
        compose.setContent {
            AddressScreen(AddressTarget.Alis, koordinator, {}, {}, null, A2AdresViewModel(geocoder, store))
        }
        // Drag and lift only reach a map already registered with MapsStandIn, so the test waits up
        // to five seconds for one to appear.
        compose.waitUntil(5_000) { MapsStandIn.maps.isNotEmpty() }
        // The map is dragged until the point is under the centre pin, then let go.
        MapsStandIn.drag(LatLng(40.9870, 29.0260))
        compose.waitForIdle()
        // Letting go only after the UI is idle means the drag has settled, so the screen reads the
        // final centre point.
        MapsStandIn.lift()
        // The expected line joins the primed subLocality, thoroughfare and subThoroughfare as
        // "Caferağa Moda Cd. No:5". The substring match allows other parts of the address around
        // it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Caferağa Moda Cd. No:5", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The building field is filled before confirming. The saved latitude must then match the
        // dragged point to within 1e-9, so the pin's coordinates are kept, not any from the
        // geocoder.
        compose.onNodeWithText("Bina").performTextInput("5")
        compose.onNode(hasText("Bu adresi kullan") and hasClickAction()).performScrollTo().performClick()
        assertEquals(40.9870, koordinator.uiState.alis!!.latitude, 1e-9)
    }
}
