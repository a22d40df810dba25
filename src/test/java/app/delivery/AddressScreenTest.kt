package app.delivery

import android.app.Application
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
import org.robolectric.annotation.Config

/** A2 driven by taps and typed text: a saved address picked from the search for the drop-off. */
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
        store.saveRecentAddress(KayitliAdres(TaslakAdres(openAddress = "Moda Cd. 5", district = "Kadıköy", latitude = 40.98, longitude = 29.02), "Ev"))
        val koordinator = MusteriAkisKoordinatoru(store)
        val routes = mutableListOf<AdresSonrakiRota>()
        compose.setContent {
            AddressScreen(AddressTarget.Teslim, koordinator, {}, { routes += it }, null, A2AdresViewModel(AddressGeocoder(app), store))
        }
        compose.onNode(hasSetTextAction() and hasText("Adres ara")).performTextInput("Ev")
        compose.onNode(hasText("Kadıköy", substring = true) and hasClickAction()).performClick()
        compose.onNodeWithText("Alıcı adı").performTextInput("Ayşe Kaya")
        compose.onNodeWithText("Alıcı telefonu").performTextInput("5321234567")
        compose.onNode(hasText("Bu adresi kullan") and hasClickAction()).performScrollTo().performClick()
        assertEquals(listOf<AdresSonrakiRota>(AdresSonrakiRota.Geri), routes)
        assertEquals("Moda Cd. 5", koordinator.uiState.teslim!!.openAddress)
    }
}
