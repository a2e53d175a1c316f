/*
 * Singleton that shows an interstitial ad. It does nothing for VIP users. Otherwise it asks
 * InterstitialAdUtil to load an ad for the placement and shows it once loading finishes. Close and
 * load-failure callbacks take no action.
 */
package com.talrator.sample.jy

import android.app.Activity
import com.anythink.core.api.AdError
import com.calbevik.common.CApplication
import com.calbevik.common.ad.myinterface.InterstitialAdListener
import com.calbevik.common.ad.util.InterstitialAdUtil

object AdJyUtils {
    var backFromSec = false

    public fun showInterstitial(context: Activity, placementName: String) {
        // Returns before any load request, so VIP users trigger no ad traffic.
        if (CApplication.getInstance().isVip) {
            return
        }
        InterstitialAdUtil.getInstance()
            .loadAd(context, placementName, object : InterstitialAdListener {
                override fun adLoaded() {

                    // Calls the shared util instance to show the ad it has just loaded.
                    InterstitialAdUtil.getInstance()
                        .showAd()
                }

                override fun adClose() {
                }

                override fun adLoadFail(adError: AdError?) {
                    //加载广告失败了，应该什么都不做

                }
            })
    }
}
