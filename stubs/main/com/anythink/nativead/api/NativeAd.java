// Stand-in for the AnyThink ad SDK (not served): a loaded native ad; none is ever loaded here.
package com.anythink.nativead.api;

import android.view.View;

public class NativeAd {
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }
}
