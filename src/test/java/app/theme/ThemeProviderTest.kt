/*
 * Composes three SKThemeProvider instances side by side and records which Theme each one exposes
 * through LocalSkTheme. It checks that the courier theme goes only to UserRole.Kurye, with Musteri
 * and a null role falling back to the customer theme. The dark and border flags of both themes are
 * checked as well.
 */
package app.theme

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeProviderTest {

    @Test
    fun onlyTheCourierRoleGetsTheCourierTheme() {
        // Each provider's content lambda writes into this map under its own key, so all three
        // results can be read after one composition.
        val seen = mutableMapOf<String, Theme>()
        // setup() takes the activity through its lifecycle so that setContent can compose.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // applyStatusBar = false keeps the provider to theme selection alone.
            SKThemeProvider(role = UserRole.Kurye, applyStatusBar = false) { seen["kurye"] = LocalSkTheme.current }
            SKThemeProvider(role = UserRole.Musteri, applyStatusBar = false) { seen["musteri"] = LocalSkTheme.current }
            SKThemeProvider(role = null, applyStatusBar = false) { seen["yok"] = LocalSkTheme.current }
        }
        // Draining the main looper runs the composition, so the map is filled before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals(Theme.COURIER_THEME, seen["kurye"])
        assertEquals(Theme.CUSTOMER_THEME, seen["musteri"])
        // A null role gets the same theme as Musteri.
        assertEquals(Theme.CUSTOMER_THEME, seen["yok"])
        // The courier theme is dark and flat, the customer theme light with bordered cards.
        assertTrue(Theme.COURIER_THEME.dark)
        assertFalse(Theme.COURIER_THEME.colors.hasBorder)
        assertFalse(Theme.CUSTOMER_THEME.dark)
        assertTrue(Theme.CUSTOMER_THEME.colors.hasBorder)
    }
}
