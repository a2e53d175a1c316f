/*
 * Application subclass that stores itself in a static field during onCreate, then initialises
 * DialogX and runs the Umeng pre-init. The other init methods are public and not called here, so
 * callers decide when LitePal, full Umeng, the ad SDK and WebView directories are set up. Umeng
 * and ad keys come from the common module's string resources, and the channel is read from
 * CApplication.getInstance(). getInstance returns null until onCreate runs.
 */
package com.talrator.sample;

import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.calbevik.common.CApplication;
import com.kongzue.dialogx.DialogX;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class JXJLApplication extends CApplication {
    public boolean isBack;
    public boolean isLogin;

    public boolean isFromVip = false;

    private static JXJLApplication instance;

    public static JXJLApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls so code they trigger can already reach getInstance.
        instance = this;
        DialogX.init(this);
        initPreUmeng();
    }

    public void initLitePal() {
        LitePal.initialize(this);
    }

    public void initPreUmeng() {
        UMConfigure.preInit(this, getResources().getString(com.calbevik.common.R.string.umeng_key), CApplication.getInstance().channel);
    }

    public void initUmeng() {
        UMConfigure.init(this, getResources().getString(com.calbevik.common.R.string.umeng_key), CApplication.getInstance().channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public void initAdSDK() {
        ATSDK.init(getApplicationContext(), getResources().getString(com.calbevik.common.R.string.taku_app_id), getResources().getString(com.calbevik.common.R.string.taku_app_key));
        ATSDK.start();
    }

    public void initWebViewSet() {
        //非主进程中的 WebView 使用以进程名为后缀的独立数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
