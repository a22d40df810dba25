package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Callback for interstitial ad loading.
 */
class InterstitialLoadCallback(
    private val manager: InterstitialAdManager,
) : InterstitialAdLoadCallback() {
    /**
     * While interstitialAd is set, loadAd returns without sending a new request.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        manager.interstitialAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Null lets the next loadAd call request again.
        manager.interstitialAd = null
    }
}
