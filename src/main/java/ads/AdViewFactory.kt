/*
 * Builds a fresh banner for each call: a new AdView with banner size and the given unit, which
 * starts loading one ad from a default request at once.
 */
package ads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Builds the banner view for [app.ui.components.AdBanner]'s AndroidView.
 */
class AdViewFactory(private val adUnitId: String, private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = AdView(context).also {
        it.adSize = AdSize.BANNER
        it.adUnitId = adUnitId
        it.loadAd(AdRequest.Builder().build())
    }
}
