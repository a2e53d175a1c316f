/*
 * Loads and renders one native ad per instance. loadNativeAd checks CApplication for the
 * placement, stores the target view and starts the request, and the caller's listener receives the
 * SDK's load events. showNativeAd, called after a successful load, renders the ad into that stored
 * view. When the ad's close button is tapped, the view is cleared and the caller is told.
 */
package com.calbevik.common.ad.util;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.NativeListener;

public class NativeAdUtil {
    private ATNative atNative;
    private ATNativeAdView adView;

    public void loadNativeAd(Context context, String placementName, int width, int height, ATNativeAdView adView, ATNativeNetworkListener listener) {
        if (!CApplication.getInstance().isShowAd(placementName)) {
            listener.onNativeAdLoadFail(AdError.noFill());
            return;
        }
        this.adView = adView;
        atNative = new ATNative(context, CApplication.getInstance().getPlacementId(placementName), listener);
        atNative.makeAdRequest();
    }

    public void showNativeAd(String placementName, NativeListener listener) {
        // showNativeAd has to follow loadNativeAd on the same instance, since atNative is only set
        // there. A null NativeAd means nothing is cached for this scene, and the call returns
        // without rendering.
        NativeAd nativeAd = atNative.getNativeAd(CApplication.getInstance().getSceneId(placementName));
        if (nativeAd == null) {
            return;
        }
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                // Children are removed before the listener runs, so the listener receives an
                // already empty container.
                view.removeAllViews();
                listener.onCloseAd(view, atAdInfo);
            }
        });
        // Renders into the view passed to loadNativeAd, with no custom render hints.
        nativeAd.renderAdContainer(adView, null);
    }
}
