// Stand-in for Google AdMob's MobileAds (the AdMob API classes are not served): nothing to initialise.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {}
}
