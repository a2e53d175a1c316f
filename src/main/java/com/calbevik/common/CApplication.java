/*
 * Holds process-wide app state as a singleton assigned in onCreate, and answers lookups against
 * lists the caller supplies. Callers load the ad, promotion and coin-scene lists through the
 * setters. The query methods then scan those lists in order by name or id. When a list was never
 * set or nothing matches, they return an empty string, false or 0. Ad visibility also reads the
 * persisted VIP flag. A listener registered at startup sets a flag when the app goes to the
 * background, and callers read and clear that flag.
 */
package com.calbevik.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.model.ads.promote.PromoteActionList;
import com.calbevik.common.model.ads.promote.PromoteWebData;
import com.calbevik.common.model.commonlist.CommonData;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.util.AppFrontBackHelper;
import com.calbevik.common.util.SPUtils;

import java.util.List;

public class CApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static CApplication instance;
    public String deviceNo="123456789";
    private boolean isFromBackground=false;
    public boolean isOne =false;
    public boolean isWXPaySuccess;//微信支付是否成功
    public int mobileNetworkSignal;//移动网络信号强度
    public boolean isVipBack = false;
    public double vipMoney;//vip价格

    private List<AdData> adDataList;//广告列表

    private PromoteWebData promoteWebData;
    private List<PromoteActionList> promoteActionLists;
    private LoginListener loginListener;//登录回调

    private List<CommonData> commonDataList;//金币通用场景

    public static CApplication getInstance() {
        return instance;
    }
    public boolean isFirst;

    public String channel;//渠道号
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the status listener, and any code it reaches, can use getInstance.
        instance = this;
        isFirst = true;

        AppFrontBackHelper helper = new AppFrontBackHelper();
        helper.register(instance, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                //应用切到前台处理
                Log.e("qianhoutai","应用切到前台处理");
            }

            @Override
            public void onBack() {
                //应用切到后台处理
                Log.e("qianhoutai","应用切到后台处理");
                // Only ever set here and never cleared inside this class; callers reset it through
                // setFromBackground once they have handled the return.
                isFromBackground=true;
            }
        });

        // Reads the channel from the manifest meta-data; see getApplicationMetaValue for what it
        // yields when the key is absent.
        channel = getApplicationMetaValue("UMENG_CHANNEL");

    }

    /*
     *读取应用 meta-data 中指定 key 的值
     */
    private String getApplicationMetaValue(String key) {
        String msg = "";
        //获取packagemanager的实例
        try {
            PackageManager packageManager = this.getPackageManager();
            //读取当前应用的 meta-data
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for an absent key, so the result can be null; the
            // empty string comes only from the catch path.
            msg =  applicationInfo.metaData.getString(key);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public boolean getIsVip(){
        // Persisted flag read through SPUtils, defaulting to false when it was never saved.
        return (boolean)SPUtils.getParam("isVip",false);
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public boolean isFromBackground() {
        return isFromBackground;
    }

    public void setFromBackground(boolean fromBackground) {
        isFromBackground = fromBackground;
    }

    public void setAdDataList(List<AdData> adDataList) {
        this.adDataList = adDataList;
    }

    public String getPlacementId(String name) {
        if(adDataList == null){
            return "";
        }
        String adNo = "";
        // The first entry whose name matches wins; later entries with the same name are ignored.
        for (AdData adData:adDataList){
            if(adData.getName().equals(name)){
                adNo = adData.getAdNo();
                break;
            }
        }
        return adNo;
    }

    public String getSceneId(String name) {
        if(adDataList == null){
            return "";
        }
        String sceneNo = "";
        for (AdData adData:adDataList){
            if(adData.getName().equals(name)){
                sceneNo = adData.getSceneNo();
                break;
            }
        }
        return sceneNo;
    }

    public boolean isSDKOpen() {
        if(adDataList == null){
            return false;
        }
        boolean isSDKOpen = false;
        for (AdData adData:adDataList){
            // Only the first entry named SDK counts. The loop breaks there even when that entry is
            // off, so a later SDK entry with both statuses equal to 1 is never seen.
            if(!adData.getName().equals("SDK")){

            }else {
                if(adData.getAppStatus() == 1 && adData.getStatus() ==1){
                    isSDKOpen = true;
                }
                break;
            }
        }
        return isSDKOpen;
    }

    public boolean isShowAd(String name) {
        // A VIP user gets false before the list is consulted at all.
        if(getInstance().getIsVip()){
            return false;
        }
        if(adDataList == null){
            return false;
        }
        boolean isShowAd = false;
        for (AdData adData:adDataList){
            if(!adData.getName().equals(name)){

            }else {
                // Both flags must equal 1; for example, appStatus 1 with status 0 leaves the
                // result false.
                if(adData.getAppStatus() == 1 && adData.getStatus() ==1){
                    isShowAd = true;
                }
                break;
            }
        }
        return isShowAd;
    }

    public PromoteWebData getPromoteWebData() {
        return promoteWebData;
    }

    public void setPromoteWebData(PromoteWebData promoteWebData) {
        this.promoteWebData = promoteWebData;
    }

    public void setPromoteActionLists(List<PromoteActionList> promoteActionLists) {
        this.promoteActionLists = promoteActionLists;
    }

    public boolean isOpenPromoteAction(String promoteNo) {
        if(promoteActionLists == null){
            return false;
        }
        boolean isOpenPromoteAction = false;
        for (PromoteActionList promoteActionList:promoteActionLists){
            // Unlike the ad lookups, a matching entry whose status is not 1 does not stop the
            // scan. Any entry with this number and status 1 makes the result true.
            if(promoteActionList.getPromoteNo().equals(promoteNo) && promoteActionList.getStatus() ==1){
                isOpenPromoteAction = true;
                break;
            }
        }
        return isOpenPromoteAction;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setCommonDataList(List<CommonData> commonDataList) {
        this.commonDataList = commonDataList;
    }

    public int getCommonAmount(String sceneId) {
        if(commonDataList == null){
            return 0;
        }
        int amount = 0;
        for (CommonData commonData:commonDataList){
            if(commonData.getSceneId().equals(sceneId)){
                // The amount is stored as text and parsed here, so "50" gives 50 and a non-numeric
                // value throws NumberFormatException.
                amount = Integer.parseInt(commonData.getAmount());
                break;
            }
        }
        return amount;
    }
}
