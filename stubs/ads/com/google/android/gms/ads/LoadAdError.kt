// Stand-in for Google AdMob's LoadAdError (the AdMob API classes are not served).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
