/*
 * Runs the app's launch screen: on first launch it shows a privacy dialog and waits for
 * acceptance, then starts a progress bar that ticks every 100 ms and runs a fixed chain of
 * requests, getPromote, then reportActivation, then getAdInfo, where each step moves on to the
 * next on both success and error. Every step asks UMConfigure.getOaid for the device OAID inside
 * its own callback instead of sharing one value, and results are stored on the CApplication
 * singleton for later screens. The chain ends either in toMain, which opens MainActivity after 500
 * ms, or in the splash ad flow, whose load callback either calls toMain or hands off to
 * SplashAdUtil and closes this screen. The SharedPreferences keys "isFirst" and "uploadPriceFirst"
 * make the dialog and the activation report one-time steps.
 */
package com.talrator.sample.activity;

import android.content.Context;
import android.os.Handler;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.model.AdModel;
import com.calbevik.common.ad.ro.UploadPrice;
import com.calbevik.common.ad.util.SplashAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.ads.promote.PromoteModel;
import com.calbevik.common.model.ads.promote.PromoteWebData;
import com.calbevik.common.model.commonlist.CommonModel;
import com.calbevik.common.myinterface.PrivacyPolicyInterface;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.DeviceIdUtil;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.SystemUtil;
import com.calbevik.common.view.dialog.PrivacyPolicyDialog;
import com.talrator.sample.JXJLApplication;
import com.talrator.sample.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity {

    /**
     * Progress bar from the layout, found in setView and advanced by the runnable that init
     * starts.
     */
    private NumberProgressBar npb;

    /**
     * Counts ticks since init at one per 100 ms, so it is about 30 three seconds after init.
     */
    private int progress = 0;
    /**
     * Created only in init, so it stays null if init never runs; onDestroy checks for that before
     * removing callbacks.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * This screen has no placement, no scenario and isShowAd false; its splash ad is set up in
     * getAdInfo instead.
     */
    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void setView() {
        npb = fvbi(R.id.npb_welcome);
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void setData() {
        // "isFirst" defaults to false, so a fresh install shows the dialog; it becomes true only
        // inside onPrivacyPolicy, just before init, so on a first run nothing below starts until
        // that callback fires.
        boolean isFirst = (boolean) SPUtils.getParam("isFirst", false);
        if (!isFirst) {
            new PrivacyPolicyDialog(mContext, new PrivacyPolicyInterface() {
                @Override
                public void onPrivacyPolicy() {
                    SPUtils.setParam("isFirst", true);
                    init();
                }
            }).show();
        } else {
            init();
        }
    }

    private void init() {
        // A no-argument Handler posts to the thread that calls init, so the runnable and the npb
        // updates run on that thread.
        handler = new Handler();
        // advance the progress bar every 100 ms until the activity is destroyed
        runnable = new Runnable() {
            @Override
            public void run() {
                progress++;
                npb.setProgress(progress);
                // Reposting itself keeps the loop going; only onDestroy's removeCallbacks stops
                // it.
                handler.postDelayed(this, 100);
            }
        };
        handler.postDelayed(runnable, 100);
        // initLitePal and setDeviceNo run before getPromote, so both are in place before any
        // request callback runs.
        JXJLApplication.getInstance().initLitePal();
        JXJLApplication.getInstance().setDeviceNo(DeviceIdUtil.getDeviceId(mContext).substring(0, 11));
        getPromote();
    }

    /**
     * First request of the chain: fetches the promote configuration for this app id, channel and
     * package, sent with the device OAID. Success and failure both continue to reportActivation.
     */
    public void getPromote() {
        // The OAID arrives in a callback, so the request map is built only there and always
        // carries the value handed back, which is also saved under "OAID".
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                Map<String, Object> map = new HashMap<>();
                map.put("appId", getResources().getString(com.kkdzhuanpzuojd.yinkouyxian.R.string.app_id));
                map.put("channelCode", CApplication.getInstance().channel);
                map.put("packageName", PackageUtils.getPackageName(mContext));
                map.put("oaid", s);
                SPUtils.setParam("OAID", s);
                HttpBuilder.getBuilder("https://api.example/yg-api/advertising/configuration/list", map).build().execute(new GenericsCallback<PromoteModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        reportActivation();
                    }

                    @Override
                    public void onResponse(PromoteModel response, int id) {
                        // ConvertUtil can yield null, which is checked below; in that case the
                        // promote data already held by CApplication is left as it is.
                        PromoteWebData promoteWebData = new ConvertUtil<PromoteWebData>(mContext).convert(response);
                        if (promoteWebData != null) {
                            CApplication.getInstance().setPromoteWebData(promoteWebData);
                            CApplication.getInstance().setPromoteActionLists(promoteWebData.getPromoteActionList());
                        }
                        reportActivation();
                    }
                });
            }
        });
    }

    private void getCommonList() {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", getString(com.kkdzhuanpzuojd.yinkouyxian.R.string.app_id));
        HttpBuilder.getBuilder("https://api.example/yg-api/app/common/list", map).build().execute(new GenericsCallback<CommonModel>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                getAdInfo();
            }

            @Override
            public void onResponse(CommonModel response, int id) {
                List commonDataList = (List) new ConvertUtil<>(mContext).convert(response);
                if (commonDataList != null) {
                    CApplication.getInstance().setCommonDataList(commonDataList);
                }
                getAdInfo();
            }
        });
    }

    /**
     * Second step: sends a one-time activation record, then continues to getAdInfo on success, on
     * error and when the report was already sent.
     */
    public void reportActivation() {
        boolean uploadPriceFirst = (boolean) SPUtils.getParam("uploadPriceFirst", false);
        // report the activation only once, then load the ad configuration
        if (!uploadPriceFirst) {
            UMConfigure.getOaid(mContext, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    UploadPrice uploadPrice = new UploadPrice();
                    uploadPrice.setOaid(s);
                    uploadPrice.setChannel(CApplication.getInstance().channel);
                    uploadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                    uploadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                    uploadPrice.setVersion(1);
                    uploadPrice.setPackageName(PackageUtils.getPackageName(mContext));
                    uploadPrice.setAppName(getString(com.kkdzhuanpzuojd.yinkouyxian.R.string.my_app_name));
                    // Gson turns the filled UploadPrice into the JSON string posted as the request
                    // body.
                    String data = new Gson().toJson(uploadPrice);
                    HttpBuilder.postStringBuilder("https://api.example/yg-api/advertisementController/user/active").content(data).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            getAdInfo();
                        }

                        @Override
                        public void onResponse(PublicData response, int id) {
                            // The flag is set only on a successful response, so an offline first
                            // launch leaves it false and the report is posted again on the next
                            // launch.
                            SPUtils.setParam("uploadPriceFirst", true);
                            getAdInfo();
                        }
                    });
                }
            });
        } else {
            getAdInfo();
        }
    }

    /**
     * Third step: asks for the ad configuration with the OAID and app version 1; an error, a null
     * or empty list, or a hidden splash slot all go straight to toMain.
     */
    private void getAdInfo() {
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                Map<String, Object> map = new HashMap<>();
                map.put("appId", getResources().getString(com.kkdzhuanpzuojd.yinkouyxian.R.string.app_id));
                map.put("channelCode", CApplication.getInstance().channel);
                map.put("packageName", PackageUtils.getPackageName(mContext));
                map.put("appVersion", 1);
                map.put("oaid", s);
                HttpBuilder.getBuilder("https://api.example/yg-api/app/common/getAdvertOaid", map).build().execute(new GenericsCallback<AdModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toMain();
                    }

                    @Override
                    public void onResponse(AdModel response, int id) {
                        List adDataList = (List) new ConvertUtil<>(mContext).convert(response);
                        // A null or empty list skips SDK setup and the splash ad; a non-empty list
                        // is stored on CApplication before the CApplication lookups below run.
                        if (adDataList != null && adDataList.size() > 0) {
                            CApplication.getInstance().setAdDataList(adDataList);
                            // The ad SDK, WebView settings and Umeng are set up only when
                            // isSDKOpen is true, after the list is stored and before the splash ad
                            // is created.
                            if (CApplication.getInstance().isSDKOpen()) {
                                JXJLApplication.getInstance().initAdSDK();
                                JXJLApplication.getInstance().initWebViewSet();
                                JXJLApplication.getInstance().initUmeng();
                            }
                            if (CApplication.getInstance().isShowAd("冷启动开屏1")) {
                                // The same key string drives the show check, the placement id and
                                // the scene id; initSplashAd attaches this listener before loadAd
                                // starts the load.
                                SplashAdUtil.getInstance().initSplashAd(mContext, CApplication.getInstance().getPlacementId("冷启动开屏1"), CApplication.getInstance().getSceneId("冷启动开屏1"), new ATSplashExListener() {
                                    @Override
                                    public void onAdLoaded(boolean b) {
                                        // true goes to MainActivity through toMain; false passes
                                        // MainActivity's class name to SplashAdUtil.showAd and
                                        // closes this screen at once, without the 500 ms delay.
                                        if (b) {
                                            toMain();
                                        } else {
                                            SplashAdUtil.getInstance().showAd(MainActivity.class.getName(), false, 1);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onNoAdError(AdError adError) {
                                        toMain();
                                    }

                                    // These callbacks do nothing; within this listener only
                                    // onAdLoaded and onNoAdError move the app on.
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
                                SplashAdUtil.getInstance().loadAd();
                            } else {
                                toMain();
                            }
                        } else {
                            toMain();
                        }
                    }
                });
            }
        });
    }

    /**
     * Waits 500 ms on a new Handler, then opens MainActivity and closes this screen; this handler
     * is not the progress handler, so onDestroy does not cancel it.
     */
    private void toMain() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toClass(MainActivity.class);
                finish();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the splash ad on every exit, including the onAdLoaded(false) path that calls
        // finish; the null check covers the case where init never ran.
        SplashAdUtil.getInstance().destroyAd();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
