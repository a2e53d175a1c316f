/*
 * Hosts two bottom tabs in a navigation bar and asks the server for update and promotion data on
 * start. It also shows an optional promotional image and web view, driven by the application's
 * promote data. An interstitial is requested in setData and again on every tab selection. onResume
 * handles a return from a secondary screen: it reads and clears the backFromSec flag, then either
 * posts an EventBus event when isVipBack is set or, for non-VIP users without it, loads and shows
 * an interstitial. Back exits the whole app instead of finishing only this activity.
 */
package com.talrator.sample.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.AdError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.InterstitialAdListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.ad.util.WebAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.UpdateDialog;
import com.calbevik.common.model.UpdateData;
import com.calbevik.common.model.UpdateModel;
import com.calbevik.common.myinterface.UpdateListener;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.AppManager;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.PackageUtils;
import com.talrator.sample.JXJLApplication;
import com.talrator.sample.R;
import com.talrator.sample.fragment.HomeFragment;
import com.talrator.sample.fragment.MineFragment;
import com.talrator.sample.jy.AdJyUtils;
import com.talrator.sample.model.EventType;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    /**
     * Titles, normal icons, selected icons and the fragments list are matched by index. All four
     * must have the same length and order, which here is two entries each.
     */
    private final String[] tabText = {"转盘", "我的"};
    private final int[] normalIcon = {
            R.mipmap.icon_home_normal,
            R.mipmap.icon_mine_normal
    };
    private final int[] selectIcon = {
            R.mipmap.icon_home_select,
            R.mipmap.icon_mine_select
    };
    /**
     * Filled in setData in tab order: index 0 is HomeFragment and index 1 is MineFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private EasyNavigationBar navigationBar;
    private WebView webView;
    private ImageView imgWebView;


    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {
        navigationBar = fvbi(R.id.navigationBar);
        webView = fvbi(R.id.webview);
        imgWebView = fvbi(R.id.img_start_webView);
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void setData() {
        AdJyUtils.INSTANCE.showInterstitial(this, "插屏");
        update();
        // Promote data may be null, and then the image keeps its layout visibility. When present,
        // an entranceSwitch of 1 loads the photo and shows the image, and any other value hides
        // it.
        if (CApplication.getInstance().getPromoteWebData() != null) {
            if (CApplication.getInstance().getPromoteWebData().getEntranceSwitch() == 1) {
                ImageLoaderManager.loadImage(mContext, CApplication.getInstance().getPromoteWebData().getPhoto(), imgWebView);
                imgWebView.setVisibility(View.VISIBLE);
            } else {
                imgWebView.setVisibility(View.GONE);
            }
        }
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());

        // Builds the tab bar with the two fragments. Scrolling between tabs is disabled, and the
        // message point is offset -10 left and top.
        navigationBar.titleItems(tabText)
                //标题集合，注意顺序和size，文字和Icon位置是一一对应的
                .fragmentList(fragments)//页面集合
                .fragmentManager(getSupportFragmentManager())//fragment管理器
                .selectIconItems(selectIcon)//选中的图标资源数组
                .normalIconItems(normalIcon)//未选中的图标资源数组
                .canScroll(false)//是否可以滑动
                .msgPointLeft(-10)//消息提示的位置
                .msgPointTop(-10)//消息提示的位置
                .msgPointTextSize(9)//消息字体大小
                .msgPointSize(18)//消息圆点大小
                .setMsgPointColor(Color.parseColor("#FF8787"))//消息背景色
                .mode(0)
                .selectTextColor(Color.parseColor("#667BE2"))//选中字体颜色
                .normalTextColor(Color.parseColor("#7F8492"))//未选中字体颜色
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        LogUtils.e("position:" + position);
                        // A tab selection triggers an interstitial request, while reselecting the
                        // current tab only returns false.
                        AdJyUtils.INSTANCE.showInterstitial(MainActivity.this,"插屏");
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .build();
    }

    /**
     * Sends appId, channel code, package name and version code as request parameters and converts
     * the response to UpdateData. The dialog opens only when isForce is 0 or 1. Null data, a null
     * isForce or any other value shows nothing.
     */
    private void update() {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", getString(com.kkdzhuanpzuojd.yinkouyxian.R.string.app_id));
        map.put("channelCode", CApplication.getInstance().channel);
        map.put("packageName", PackageUtils.getPackageName(mContext));
        map.put("appVersion", PackageUtils.getVersionCode(mContext));
        HttpBuilder.getBuilder("https://app-api.example/yg-api/app/package/getPromote", map).build().execute(new GenericsCallback<UpdateModel>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.json(e);
                dismissDialog();
            }

            @Override
            public void onResponse(UpdateModel response, int id) {
                UpdateData updateData = new ConvertUtil<UpdateData>(mContext).convert(response);
                // The null check on isForce comes before unboxing into an int, so a missing field
                // does not throw here.
                if (updateData != null && updateData.getIsForce() != null) {
                    int isForce = updateData.getIsForce();
                    // For example, isForce 0 and isForce 1 both open the same UpdateDialog with
                    // the full updateData. The dialog itself gets the value and handles any
                    // difference between them.
                    if (isForce == 0 || isForce == 1) {
                        new UpdateDialog(mContext, updateData, new UpdateListener() {
                            @Override
                            public void update() {
                                // Update hands the download URL to whatever app handles
                                // ACTION_VIEW for it. Exit asks the app manager to close the app,
                                // and dismiss does nothing.
                                Uri uri = Uri.parse(updateData.getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);

                            }

                            @Override
                            public void exit() {
                                AppManager.getInstance().appExit();
                            }

                            @Override
                            public void dismiss() {

                            }
                        }).show();
                    }
                }
                dismissDialog();
            }
        });
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance()
                .isShowAd("热启动开屏1");
    }

    @Override
    protected String getPlacementId() {
        return CApplication.getInstance().getPlacementId("热启动开屏1");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("热启动开屏1");
    }

    /**
     * Exits through AppUtils instead of calling super, so Back on the tab screen closes the app
     * rather than returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {

        AppUtils.exitApp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the application-level isBack flag on every resume.
        if (JXJLApplication.getInstance().isBack) {
            JXJLApplication.getInstance().isBack = false;
        }
        // While mediaSwitch is 1, the web view is set up again on every resume, using putLink, the
        // app id, the channel and the app name.
        if (CApplication.getInstance().getPromoteWebData() != null) {
            if (CApplication.getInstance().getPromoteWebData().getMediaSwitch() == 1) {
                WebAdUtil.getInstance().initWebView(webView, mContext, new DisplayMetrics(),
                        CApplication.getInstance().getPromoteWebData().getPutLink(), getString(com.kkdzhuanpzuojd.yinkouyxian.R.string.app_id),
                        CApplication.getInstance().channel, getString(com.kkdzhuanpzuojd.yinkouyxian.R.string.my_app_name));
            }
        }
        // backFromSec is cleared at once, so this branch runs once per return. Outcomes: a VIP
        // user with isVipBack set gets an event, and a VIP user without it gets nothing. A non-VIP
        // user with isVipBack set gets an event, and a non-VIP user without it gets an
        // interstitial.
        if (AdJyUtils.INSTANCE.getBackFromSec()) {
            Log.e("jy","二级界面回来,包括从VIP界面回来");
            AdJyUtils.INSTANCE.setBackFromSec(false);
            if (CApplication.getInstance().getIsVip()) {
                Log.e("jy","开通了vip");

                if (CApplication.getInstance().isVipBack) {
                    Log.e("jy","如果看了激励视频,跳转对应界面");

                    // isVipBack is cleared before posting, so a later resume does not post the
                    // event again. The EventType carries no data, so subscribers can only react to
                    // its arrival.
                    CApplication.getInstance().isVipBack = false;
                    EventBus.getDefault().post(new EventType());
                }


            } else {
                Log.e("jy","没开,归为从二级界面返回弹插屏");

                if (CApplication.getInstance().isVipBack) {
                    Log.e("jy","如果看了激励视频,跳转对应界面");

                    CApplication.getInstance().isVipBack = false;
                    EventBus.getDefault().post(new EventType());
                } else {
                    Log.e("jy","弹插屏");

                    // The ad is shown from adLoaded, that is, only after loading succeeds. A
                    // failed load or a close is only logged, and nothing is retried.
                    InterstitialAdUtil.getInstance().loadAd(this, "插屏", new InterstitialAdListener() {
                        @Override
                        public void adLoaded() {
                            Log.e("interstitial2","3");

                            InterstitialAdUtil.getInstance().showAd();
                            // Clears backFromSec once more after showing the ad, right after the
                            // show call.
                            AdJyUtils.INSTANCE.setBackFromSec(false);
                            LogUtils.e("adLoaded:");
                            Log.e("jy","弹插屏 adLoaded");

                        }

                        @Override
                        public void adLoadFail(AdError adError) {
                            LogUtils.e("adLoadFail:");
                            Log.e("jy","弹插屏 adLoadFail");

                        }

                        @Override
                        public void adClose() {
                            LogUtils.e("adClose:");
                            Log.e("jy","弹插屏 adClose");

                        }
                    });
                }
            }
        }else {
            Log.e("jy","不是二级界面回来");

        }


    }

}
