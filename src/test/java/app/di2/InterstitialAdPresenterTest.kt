package app.di2

import ads.InterstitialAdManager
import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tracking route's interstitial: at most one in three minutes for a free member, none for a paying one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialAdPresenterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ads = InterstitialAdManager(activity)
    private val shown = mutableListOf<InterstitialAd>()

    /** An ad that has loaded (the stand-in never fills, so the test hands one in). */
    private fun loaded() {
        ads.interstitialAd = object : InterstitialAd() {
            override fun show(activity: Activity) { shown += this }
        }
    }

    private fun present(paying: Boolean) {
        InterstitialAdPresenter(activity, ads, paying, null).invoke(Continuation<Any?>(EmptyCoroutineContext) {})
    }

    @Test
    fun aFreeMemberSeesAtMostOneInterstitialInThreeMinutes() {
        loaded()
        present(paying = false)
        assertEquals(1, shown.size)

        loaded()
        present(paying = false)
        assertEquals(1, shown.size)

        // Three minutes after the last one, the next is shown.
        ads.prefs.edit().putLong("interstitial_last_shown_at", System.currentTimeMillis() - 180_000).commit()
        present(paying = false)
        assertEquals(2, shown.size)
    }

    @Test
    fun aPayingMemberSeesNone() {
        loaded()
        present(paying = true)
        assertEquals(0, shown.size)
    }
}
