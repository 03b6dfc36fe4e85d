// Stand-in for the mobile ads SDK's initialisation callback (see Ads.kt in the package above).
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    /**
     * The SDK passes an InitializationStatus here.
     */
    fun onInitializationComplete()
}
