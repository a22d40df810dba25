// Stand-in for Google AdMob's AdRequest (the AdMob API classes are not served).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
