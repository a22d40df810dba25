package ads

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdManager(private val context: Context) {
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE)

    fun loadAd() {
        // Skips the request while a loaded ad is held; the callback sets or clears ad.
        if (interstitialAd != null) return
        val req = AdRequest.Builder().build()
        InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", req, InterstitialLoadCallback(this))
    }

    companion object
}
