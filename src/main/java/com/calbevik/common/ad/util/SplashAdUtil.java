/*
 * Singleton that runs one splash ad at a time and then may open a next screen. initSplashAd stores
 * the context, scene id and caller's listener, and builds an SDK splash ad whose callbacks are
 * passed on to that listener. loadAd starts loading unless CApplication reports a VIP user. showAd
 * displays the ad if it is ready and otherwise moves on at once. Moving on happens on dismissal or
 * on the not-ready path. The required order is initSplashAd, then loadAd, then showAd, the last
 * typically from the listener's onAdLoaded.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.calbevik.common.CApplication;

public class SplashAdUtil {
    private static SplashAdUtil instance;
    private Context context;
    private String sceneId;
    private ATSplashExListener listener;
    private ATSplashAd splashAd;
    /**
     * Class name of the screen to open after the splash. null means no new screen is started, as
     * for BaseActivity's hot start.
     */
    private String nextActivityClassName;

    public static synchronized SplashAdUtil getInstance() {
        if (instance == null) {
            instance = new SplashAdUtil();
        }
        return instance;
    }

    /**
     * Each call replaces the context, scene, listener and ad left by any earlier call, so later
     * SDK callbacks reach only the newest listener.
     */
    public void initSplashAd(Context context, String placementId, String sceneId, ATSplashExListener listener) {
        this.context = context;
        this.sceneId = sceneId;
        this.listener = listener;
        splashAd = new ATSplashAd(context, placementId, new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean b) {
                listener.onAdLoaded(b);
            }

            @Override
            public void onNoAdError(AdError adError) {
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                listener.onAdShow(atAdInfo);
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                listener.onAdClick(atAdInfo);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                listener.onAdDismiss(atAdInfo, atSplashAdExtraInfo);
                // After a dismissal the listener runs first, then the next screen is opened.
                toNext();
            }

            @Override
            public void onAdLoadTimeout() {
                listener.onAdLoadTimeout();
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                listener.onDeeplinkCallback(atAdInfo, b);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                listener.onDownloadConfirm(context, atAdInfo, atNetworkConfirmInfo);
            }
        });
    }

    public void loadAd() {
        // For a VIP user no request is made, and the listener gets onNoAdError with a no-fill
        // error, the same as an empty fill.
        if (CApplication.getInstance().getIsVip()) {
            listener.onNoAdError(AdError.noFill());
            return;
        }
        splashAd.loadAd();
    }

    public void showAd(String nextActivityClassName, boolean isHotStart, int type) {
        this.nextActivityClassName = nextActivityClassName;
        if (splashAd != null && splashAd.isAdReady()) {
            // The context must be an Activity, because the ad is laid over its content view.
            // Another kind of Context passed to initSplashAd fails here with a cast error.
            Activity activity = (Activity) context;
            splashAd.show(activity, (ViewGroup) activity.findViewById(android.R.id.content), sceneId);
        } else {
            // If the ad is not ready, the ad is skipped and control goes straight to the next
            // screen.
            toNext();
        }
    }

    private void toNext() {
        // Clearing the name after starting makes this run at most once per showAd. For example, a
        // dismissal after the not-ready path opens nothing a second time. With a null name nothing
        // is started.
        if (nextActivityClassName != null) {
            context.startActivity(new Intent().setClassName(context, nextActivityClassName));
            nextActivityClassName = null;
        }
    }

    public void destroyAd() {
        // Only drops the reference. A later showAd then takes the not-ready path.
        splashAd = null;
    }
}
