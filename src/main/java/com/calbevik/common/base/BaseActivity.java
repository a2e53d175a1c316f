/*
 * Base screen that fixes the order of setup and adds shared helpers. onCreate registers the
 * activity with AppManager, sets the layout from setLayout, then calls setView, setClick and
 * setData in that order; onDestroy unregisters it. onResume shows a hot-start splash ad when
 * CApplication says the app came back from the background and the subclass's isShowAd allows it.
 * That ad uses the subclass's placement and scenario ids. The class also offers view lookup,
 * navigation, a reusable progress dialog, a title bar and a floating button that opens
 * VipActivity.
 */
package com.calbevik.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.ad.util.SplashAdUtil;
import com.calbevik.common.util.AppManager;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Refers to this activity, and is set in onCreate before any subclass hook runs.
     */
    protected Context mContext;
    private Dialog progressDialog;
    private View floatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        // The layout is set before setView, so subclass view lookups in the hooks find their
        // views.
        setContentView(setLayout());
        setView();
        setClick();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // hot start: the app came back from the background
        if (CApplication.getInstance().isFromBackground() && isShowAd()) {
            // The flag is cleared before loading, so another onResume during the ad's load doesn't
            // start a second splash.
            CApplication.getInstance().setFromBackground(false);
            SplashAdUtil.getInstance().initSplashAd(this, getPlacementId(), getScenarioId(), new ATSplashExListener() {
                @Override
                public void onAdLoaded(boolean b) {
                    // A null next class means toNext opens nothing: the splash shows over this
                    // screen and the user stays here afterwards. No-fill, timeout and the other
                    // events are ignored, so a failure leaves the screen unchanged.
                    SplashAdUtil.getInstance().showAd(null, false, 0);
                }

                @Override
                public void onNoAdError(AdError adError) {
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                }

                @Override
                public void onAdLoadTimeout() {
                }

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                }
            });
            // Called after initSplashAd, which sets the ad and listener it uses. For a VIP user
            // this only reports no fill.
            SplashAdUtil.getInstance().loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setClick();

    protected abstract void setData();

    protected abstract boolean isShowAd();

    protected abstract String getPlacementId();

    protected abstract String getScenarioId();

    /**
     * The type is inferred from the assignment, so a wrong type fails with a ClassCastException at
     * the call site.
     */
    public <T extends View> T fvbi(int id) {
        return findViewById(id);
    }

    public void toClass(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    /**
     * The dialog is built on the first call and reused afterwards. Later calls only replace the
     * title and message text before showing it.
     */
    public void showDialog(String title, String message) {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_progress_layout);
        }
        ((TextView) progressDialog.findViewById(R.id.tv_progress_title)).setText(title);
        ((TextView) progressDialog.findViewById(R.id.tv_progress_content)).setText(message);
        progressDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever built or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Needs a layout with img_back and ll_back. ll_back is the click target, and tapping it
     * finishes the screen.
     */
    public void setBack(int iconRes) {
        ((ImageView) findViewById(R.id.img_back)).setImageResource(iconRes);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    /**
     * An overload that takes a color and writes to this layout's tv_title rather than the window
     * title.
     */
    public void setTitle(String title, int color) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
    }

    public boolean isUseFullScreenMode() {
        return false;
    }

    public void showFloat() {
        // Keeps at most one floating view: a second call while it is attached does nothing.
        if (floatView != null) {
            return;
        }
        FrameLayout content = findViewById(android.R.id.content);
        // Inflated with the content frame as parent but not attached, so FrameLayout params exist
        // for the gravity set next. addView attaches it afterwards.
        floatView = getLayoutInflater().inflate(R.layout.en_floating_view, content, false);
        ((FrameLayout.LayoutParams) floatView.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.END;
        floatView.setOnClickListener(v -> toClass(VipActivity.class));
        content.addView(floatView);
    }

    public void detachFloat() {
        if (floatView != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
            floatView = null;
        }
    }
}
