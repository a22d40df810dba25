// Stand-in for Google AdMob's banner view (the AdMob API classes are not served): an empty frame that
// loads no ad, as a banner with no fill.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adSize: AdSize? = null

    fun loadAd(request: AdRequest) {}
}

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
    }
}
