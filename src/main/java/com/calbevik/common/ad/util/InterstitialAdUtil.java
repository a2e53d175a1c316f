/*
 * Process-wide holder for one interstitial ad at a time. loadAd first asks CApplication whether
 * the named placement may show ads. It then looks up that placement's ids, builds the SDK ad, and
 * forwards the SDK's load, fail and close events to the caller's listener. showAd displays the ad
 * later. Each loadAd replaces the ad, activity and scene left by the previous call, so showAd
 * always uses the most recent load.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.InterstitialAdListener;

public class InterstitialAdUtil {
    private static InterstitialAdUtil instance;
    private ATInterstitial interstitial;
    private Activity activity;
    private String sceneId;

    public static synchronized InterstitialAdUtil getInstance() {
        if (instance == null) {
            instance = new InterstitialAdUtil();
        }
        return instance;
    }

    public void loadAd(Activity activity, String placementName, InterstitialAdListener listener) {
        // When ads are off for this placement, the listener still gets adLoadFail with a no-fill
        // error, so callers handle both cases on one failure path.
        if (!CApplication.getInstance().isShowAd(placementName)) {
            listener.adLoadFail(AdError.noFill());
            return;
        }
        // The activity and scene id are saved here because showAd takes no arguments.
        this.activity = activity;
        sceneId = CApplication.getInstance().getSceneId(placementName);
        interstitial = new ATInterstitial(activity, CApplication.getInstance().getPlacementId(placementName));
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                listener.adLoaded();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                listener.adLoadFail(adError);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                listener.adClose();
            }
        });
        interstitial.load();
    }

    public void showAd() {
        // Before the load callback, or after a failed load, this does nothing, because no ad
        // exists yet or isAdReady is false.
        if (interstitial != null && interstitial.isAdReady()) {
            interstitial.show(activity, sceneId);
        }
    }
}
