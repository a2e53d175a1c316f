/*
 * Collects a feedback form (title, contact, content), posts it as JSON to a remote endpoint, and
 * closes the screen when the server answers with code 200. setView looks up the input and ad
 * views, so it must run before the click handler or setData touches them. setData requests an
 * interstitial and, when the native placement is switched on, loads a native ad into the ad view
 * and shows it from the load callback. The three placement overrides at the end all read the same
 * splash configuration key.
 */
package com.talrator.sample.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.NativeListener;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.StatusBarUtil;
import com.calbevik.common.util.ToastUtil;
import com.talrator.sample.R;
import com.talrator.sample.jy.AdJyUtils;
import com.talrator.sample.ro.FeedbackRo;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {
    /**
     * Assigned in setView. The inputs are read only when the submit button is pressed.
     */
    private EditText edtTitle, edtContact, edtContent;
    private ATNativeAdView atNativeAdView;

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setView() {
        atNativeAdView = fvbi(R.id.native_ad_view);
        edtTitle = fvbi(R.id.edt_feedback_title);
        edtContact = fvbi(R.id.edt_feedback_constract);
        edtContent = fvbi(R.id.edt_feedback_content);

        setBack(com.calbevik.common.R.mipmap.img_back_black_bg);
        setTitle("意见反馈", Color.BLACK);

        StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode());
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_submit_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the content field is required. Title and contact can be empty strings and
                // are sent as they are.
                if (edtContent.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                feedback();
            }
        });
    }

    @Override
    protected void setData() {
        AdJyUtils.INSTANCE.showInterstitial(this, "插屏");
        // The ad view's own current width and height are passed to the loader as the requested ad
        // size.
        int screenWidth = atNativeAdView.getWidth();
        int screenHeight = atNativeAdView.getHeight();
        // The native ad is requested only when the app-level switch for this placement key is on.
        // Otherwise the ad view stays as laid out.
        if (CApplication.getInstance().isShowAd("原生")) {
            NativeAdUtil nativeAdUtil = new NativeAdUtil();
            nativeAdUtil.loadNativeAd(mContext, "原生", screenWidth, screenHeight, atNativeAdView, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    // showNativeAd is called only from the load callback, so display happens only
                    // after a successful load. A failed load is ignored and nothing is shown.
                    nativeAdUtil.showNativeAd("原生", new NativeListener() {
                        @Override
                        public void onCloseAd(ATNativeAdView nativeAdView, ATAdInfo atAdInfo) {
                        }
                    });
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {

                }
            });
        }

    }

    /**
     * Builds the request from the three inputs plus app name, channel and package name, serialises
     * it with Gson, and posts it as a string body. The progress dialog opened before the call is
     * dismissed in both callbacks, so it closes on either an error or a response.
     */
    private void feedback() {
        FeedbackRo feedbackRo = new FeedbackRo();
        feedbackRo.setAppName(getString(com.kkdzhuanpzuojd.yinkouyxian.R.string.my_app_name));
        feedbackRo.setChannel(CApplication.getInstance().channel);
        feedbackRo.setFeedback(edtContent.getText().toString());
        feedbackRo.setPhone(edtContact.getText().toString());
        feedbackRo.setTitle(edtTitle.getText().toString());
        feedbackRo.setPackageName(PackageUtils.getPackageName(mContext));
        String json = new Gson().toJson(feedbackRo);
        showDialog("提示", "提交反馈中，请稍后...");
        HttpBuilder.postStringBuilder("https://app-api.example/yg-api/validate/app/submitFeedback").content(json).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                // The exception message is the only error feedback. The form stays open with its
                // input, so the user can submit again.
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onResponse(PublicData response, int id) {
                dismissDialog();
                // The converted value is discarded here. Only the raw response code decides
                // whether submission succeeded.
                new ConvertUtil<>(mContext).convert(response);
                // Any code other than 200 leaves the screen open with the input intact and shows
                // no success message.
                if (response.getCode() == 200) {
                    ToastUtil.showShortToast("提交成功");
                    finish();
                }
            }
        });
    }

    /**
     * These three overrides all pass the same configuration key, the same one GuideActivity and
     * MainActivity use.
     */
    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
    }

    @Override
    protected String getPlacementId() {
        return CApplication.getInstance().getPlacementId("热启动开屏1");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("热启动开屏1");
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
