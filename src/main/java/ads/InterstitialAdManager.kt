/*
 * Loads one interstitial ad at a time and keeps it in the public interstitialAd field. The
 * isLoading flag stops overlapping requests. loadAd sends the request with an anonymous callback.
 * That callback clears isLoading, then passes the result to an InterstitialLoadCallback, which
 * stores the ad or sets the field to null. A new request happens only once interstitialAd is null
 * again.
 */
package ads

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdManager(private val context: Context) {
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE)
    /**
     * True from the moment a request is sent until either load callback runs.
     */
    private var isLoading = false

    fun loadAd() {
        // Skips the request while a loaded ad is held or a load is pending; the callback sets or clears ad.
        if (interstitialAd != null || isLoading) return
        isLoading = true
        val req = AdRequest.Builder().build()
        val cb = InterstitialLoadCallback(this)
        InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", req, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) { isLoading = false; cb.onAdLoaded(ad) }
            override fun onAdFailedToLoad(error: LoadAdError) { isLoading = false; cb.onAdFailedToLoad(error) }
        })
    }

    companion object
}
