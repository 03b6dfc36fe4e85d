// Stand-in for the mobile ads SDK, which is not rebuilt here: only the members this app calls.
// There is no ad network, so initialising completes at once and a banner never loads: loadAd tells
// the ad listener so, and the app's own failure handler runs.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete()
    }
}

class AdSize private constructor() {
    companion object {
        val BANNER = AdSize()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val message: String)

open class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adListener = AdListener()

    /**
     * Ignored here; the SDK's banner takes its size from this.
     */
    fun setAdSize(size: AdSize) {}

    fun loadAd(request: AdRequest) {
        adListener.onAdFailedToLoad(LoadAdError("No ad network: no ad loaded"))
    }
}
