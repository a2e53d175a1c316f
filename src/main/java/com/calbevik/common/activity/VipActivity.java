/*
 * Sets up a back button, a title and a buy button. Tapping buy builds a WeChat Pay request and
 * shows a short toast when it can't be handed to WeChat. It also turns off the resume-time splash
 * ad and returns empty ad ids.
 */
package com.calbevik.common.activity;

import android.graphics.Color;

import com.calbevik.common.R;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// Membership screen: pays through WeChat Pay; membership itself only comes from the server.
public class VipActivity extends BaseActivity {
    /**
     * The same id goes to createWXAPI, registerApp and req.appId, so changing it here changes all
     * three.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected int setLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void setView() {
        setBack(R.mipmap.img_back_black_bg);
        setTitle("会员中心", Color.BLACK);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.btn_buy_vip).setOnClickListener(v -> pay());
    }

    private void pay() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        // no order server: the prepay fields stay empty
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = "";
        req.prepayId = "";
        req.nonceStr = "";
        req.timeStamp = "";
        req.packageValue = "Sign=WXPay";
        req.sign = "";
        // Short-circuit order means sendReq is only tried when WeChat is installed. A true result
        // only means the request was handed over, not that the payment went through.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            ToastUtil.showShortToast("支付未成功");
        }
    }

    @Override
    protected void setData() {
    }

    @Override
    protected boolean isShowAd() {
        // false keeps BaseActivity.onResume from loading a hot-start splash ad on this screen.
        return false;
    }

    @Override
    protected String getPlacementId() {
        return "";
    }

    @Override
    protected String getScenarioId() {
        return "";
    }
}
