/*
 * Taps through OrderStartScreen and PaketScreen against a MusteriAkisKoordinatoru built on a real
 * RecentAddressStore. After each tap it asserts the coordinator's uiState and counts the
 * navigation callbacks. A helper writes saved addresses into the store before creating the
 * coordinator, so the start screen can offer them. One test fills alis, then teslim, from those
 * entries and sees the continue button appear. The other shows that the price button does nothing
 * until a PackageSize is chosen.
 */
package app.delivery

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.A3PaketViewModel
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

/** The customer flow's screens driven by taps, over the shared draft as the flow's graph joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerFlowScreensTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val app get() = RuntimeEnvironment.getApplication()

    private fun coordinator(vararg recent: KayitliAdres): MusteriAkisKoordinatoru {
        val store = RecentAddressStore(app)
        // Saving in reverse means the first argument is the last one written to the store.
        recent.reversed().forEach { store.saveRecentAddress(it) }
        return MusteriAkisKoordinatoru(store)
    }

    @Test
    fun recentAddressesFillPickupThenDropOffAndUnlockContinue() {
        val ev = KayitliAdres(TaslakAdres(openAddress = "Moda Cd. 5", district = "Kadıköy", latitude = 40.98, longitude = 29.02), "Ev")
        val ofis = KayitliAdres(TaslakAdres(openAddress = "Barbaros Blv. 10", district = "Beşiktaş", latitude = 41.04, longitude = 29.01), "Ofis")
        val koordinator = coordinator(ev, ofis)
        val opened = mutableListOf<AddressTarget>()
        var next = 0
        compose.setContent {
            OrderStartScreen(
                koordinator, { opened += it }, { next++ }, modifier = null,
                onSecondaryClick = null, onBack = null,
                viewModel = A1GonderiBaslatViewModel(AddressGeocoder(app)),
            )
        }

        // With no addresses set, no clickable "Devam et" node exists at all, not even a disabled
        // one.
        compose.onNode(hasText("Devam et", substring = true) and hasClickAction()).assertDoesNotExist()
        // The pickup row only reports AddressTarget.Alis through its callback. It fills nothing in
        // the draft.
        compose.onNodeWithText("Alış adresi", ignoreCase = true).performClick()
        assertEquals(listOf(AddressTarget.Alis), opened)

        // A tap on a saved entry fills alis while alis is empty and leaves teslim null. The next
        // tap, on a different entry, fills teslim.
        compose.onNodeWithText(ev.displayLabel).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("Moda Cd. 5", koordinator.uiState.alis?.openAddress)
        assertEquals(null, koordinator.uiState.teslim)

        compose.onNodeWithText(ofis.displayLabel).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("Barbaros Blv. 10", koordinator.uiState.teslim?.openAddress)

        // With both addresses set the continue button now exists, and one tap calls the next
        // callback once.
        compose.onNodeWithText("Devam et", substring = true).performClick()
        assertEquals(1, next)
    }

    @Test
    fun aSizeMustBeChosenBeforeThePrice() {
        val koordinator = coordinator()
        var next = 0
        compose.setContent { PaketScreen(koordinator, {}, { next++ }, modifier = null, model = A3PaketViewModel(app)) }

        // Before a size is chosen the hint is shown, and "Fiyatı gör" leaves next at 0.
        compose.onNodeWithText("Devam etmek için bir boyut seçin.").assertExists()
        compose.onNodeWithText("Fiyatı gör").performClick()
        assertEquals(0, next)

        // The size and fragile choices are written straight into the coordinator's boyut and
        // kirilacak. After that the hint is gone and the same button advances once.
        compose.onNodeWithText(PackageSize.Orta.title).performScrollTo().performClick()
        compose.onNodeWithText("İçinde kırılacak bir şey var").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(PackageSize.Orta, koordinator.uiState.boyut)
        assertEquals(true, koordinator.uiState.kirilacak)
        compose.onNodeWithText("Devam etmek için bir boyut seçin.").assertDoesNotExist()
        compose.onNodeWithText("Fiyatı gör").performClick()
        assertEquals(1, next)
    }
}
