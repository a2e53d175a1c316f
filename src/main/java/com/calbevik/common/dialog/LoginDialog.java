/*
 * Shows a bottom-sheet login dialog with WeChat, QQ and visitor sign-in, each refused with a toast
 * until the user ticks the privacy-agreement image. WeChat login only sends an authorization
 * request through the WeChat SDK and dismisses; nothing in this class handles the reply. Visitor
 * and QQ login first fetch an OAID, then post a Gson-serialized QQLoginRo to the backend, convert
 * the reply to LoginWXData, store the token and user fields through SPUtils, notify the
 * LoginListener and dismiss. A broadcast receiver registered during construction re-registers the
 * app with WeChat and is unregistered in dismiss.
 */
package com.calbevik.common.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.model.User;
import com.calbevik.common.model.loginwx.LoginWXData;
import com.calbevik.common.model.loginwx.LoginWXModel;
import com.calbevik.common.model.qq.QQData;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.QQLoginRo;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialog extends BottomSheetDialog {
    /**
     * Context exactly as passed in; the QQ handler casts it to Activity, so QQ login needs the
     * dialog to be built from an Activity.
     */
    private Context context;
    /**
     * Flipped only by the privacy image; each of the three login handlers checks it first and
     * returns after a toast while it is false.
     */
    private boolean isAgree = false;
    /**
     * Created in regToWx during construction, so it is set before any click handler can
     * dereference it.
     */
    private IWXAPI api;
    /**
     * Replaced on every QQ click; the login callback writes openid and token into it, and
     * getQQToken later reads them back.
     */
    private Tencent mTencent;
    /**
     * Non-null from construction until the first dismiss; dismiss clears it so the receiver is
     * unregistered at most once.
     */
    private BroadcastReceiver wxReceiver;

    /**
     * Builds the whole dialog in one pass: stores the listener, inflates the layout, registers
     * with WeChat, fills the privacy text and wires every click handler, all before the dialog is
     * shown.
     */
    public LoginDialog(Context context, LoginListener loginListener) {
        super(context, R.style.mydialog);
        this.context = context;
        // The listener is put on the application singleton; the callbacks below also use the
        // constructor parameter directly, captured as effectively final.
        CApplication.getInstance().setLoginListener(loginListener);
        setContentView(R.layout.dialog_login_layout);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvWeChat = findViewById(R.id.tv_wechart_login);
        TextView tvQq = findViewById(R.id.tv_qq_login);
        ImageView imgPrivacy = findViewById(R.id.img_privacy);
        // Must run before the handlers are attached, because the WeChat click handler uses api
        // with no null check.
        regToWx();
        initPrivacyTv(tvContent);
        // When the stored loginChannel equals "YK", the visitor button is hidden and the two
        // others are relabelled; the QQ path later adds the stored userId to its request in this
        // same case.
        if (SPUtils.getParam("loginChannel", "").equals("YK")){
            findViewById(R.id.tv_tourist_login).setVisibility(View.GONE);
            tvWeChat.setText("绑定微信");
            tvQq.setText("绑定QQ");
        }
        findViewById(R.id.img_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ll_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same agreement guard as the QQ and visitor handlers; nothing is sent while
                // isAgree is false.
                if (!isAgree){
                    ToastUtil.showShortToast("请阅读并同意用户协议与用户协议");
                    return;
                }
                // The scope and state strings go to the WeChat SDK as given; dismiss follows
                // sendReq at once, so the dialog never waits for WeChat.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_xiaokaobaokaotong";
                api.sendReq(req);
                dismiss();
            }
        });
        findViewById(R.id.tv_tourist_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAgree){
                    ToastUtil.showShortToast("请阅读并同意用户协议与用户协议");
                    return;
                }
                // The OAID arrives asynchronously, so the request is built and posted only inside
                // this callback; no request is sent until it fires.
                UMConfigure.getOaid(getContext(), new OnGetOaidListener() {
                    public void onGetOaid(final String oaid) {
                        QQLoginRo qqLoginRo = new QQLoginRo();
                        qqLoginRo.setChannel(CApplication.getInstance().channel);
                        qqLoginRo.setAppId(getContext().getString(R.string.app_id));
                        qqLoginRo.setMjName(getContext().getString(R.string.my_app_name) + CApplication.getInstance().channel);
                        qqLoginRo.setPackageName(PackageUtils.getPackageName(getContext()));
                        qqLoginRo.setOaid(oaid);
                        // Visitor login fills only channel, appId, mjName, packageName and oaid;
                        // every other QQLoginRo field keeps its default when serialized.
                        String content = new Gson().toJson(qqLoginRo);
                        Log.e("qqlogin1", content);
                        HttpBuilder.postStringBuilder("https://api.example/yg-api/wechatApp/visitorLogin")
                                .content(content)
                                .build()
                                .execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {
                                    // On a network error the message is toasted and failure
                                    // reported; this path does not call dismiss, so the dialog
                                    // stays open.
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        ToastUtil.showShortToast(e.getMessage());
                                        loginListener.loginFail();
                                    }

                                    @Override
                                    public void onResponse(LoginWXModel response, int id) {
                                        Log.e("qqlogin1", "onResponse");
                                        // A null result from ConvertUtil counts as failure and
                                        // leads to loginFail instead of storing anything.
                                        LoginWXData loginWXData = new ConvertUtil<LoginWXData>(getContext()).convert(response);
                                        if (loginWXData != null){
                                            // The token is saved even when user is null; the user
                                            // fields are written only when a user is present.
                                            SPUtils.setParam("token", loginWXData.getAccessToken());
                                            User user = loginWXData.getUser();
                                            if (user != null){
                                                SPUtils.setParam("nickname", user.getNickName());
                                                SPUtils.setParam("headimgurl", user.getAvator());
                                                // Appending "" stores the number in string form,
                                                // e.g. 1024 is saved as "1024".
                                                SPUtils.setParam("userNumber", user.getUserNumber() + "");
                                                // The value saved here is what the constructor's
                                                // "YK" check reads the next time the dialog is
                                                // created.
                                                SPUtils.setParam("loginChannel", user.getLoginChannel());
                                                SPUtils.setParam("userId", user.getUserId());
                                            }
                                            ToastUtil.showShortToast("登录成功");
                                            loginListener.loginSuccess();
                                        } else {
                                            loginListener.loginFail();
                                        }
                                        // Runs on both branches, which also unregisters the WeChat
                                        // receiver through the overridden dismiss.
                                        dismiss();

                                    }
                                });
                    }
                });
            }
        });
        findViewById(R.id.ll_login_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAgree){
                    ToastUtil.showShortToast("请阅读并同意用户协议与用户协议");
                    return;
                }
                // A new SDK instance per click, built from the app id string and the stored
                // context.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
                IUiListener qqLoginListener = new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                         Log.e("qqlogin1", "onComplete");
                        String openid;
                        try {
                            // The SDK result is parsed from its string form; only ret equal to 0
                            // goes on to read openid, access_token and expires_in.
                            JSONObject jsonObject = new JSONObject(response.toString());
                            int ret = jsonObject.getInt("ret");

                            if (ret == 0) {
                                openid = jsonObject.getString("openid");
                                String accessToken = jsonObject.getString("access_token");
                                int expires = jsonObject.getInt("expires_in");
                                // Storing openid and token on mTencent is what lets getQQToken
                                // below hand a logged-in token to UserInfo.
                                mTencent.setOpenId(openid);
                                // The expiry is passed as a string, e.g. an expires_in of 3600
                                // becomes "3600".
                                mTencent.setAccessToken(accessToken, expires+ "");
                                // 现在你已经用OpenAPI对象登录了
                            } else {
                                ToastUtil.showShortToast("登录失败");
                                // A nonzero ret toasts and returns without calling the listener,
                                // leaving the dialog open.
                                return;
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShortToast("登录失败");
                            Log.e("qqlogin1", e.toString());
                            // A malformed response is toasted and logged, then rethrown unchecked
                            // out of the SDK callback.
                            throw new RuntimeException(e);
                        }
                        // openid is definitely assigned here, since every other path above returns
                        // or throws; the nested callback can therefore capture it.
                        UserInfo userInfo = new UserInfo(context, mTencent.getQQToken());
                        IUiListener listener = new IUiListener() {
                            @Override
                            public void onComplete(Object response) {
                                // Maps the user-info JSON onto QQData with Gson; its fields feed
                                // the request built below.
                                QQData qqData = new Gson().fromJson(response.toString(), QQData.class);
                                Log.e("qqlogin1", qqData.toString());
                                if (qqData != null){
                                    UMConfigure.getOaid(getContext(), new OnGetOaidListener() {
                                        public void onGetOaid(final String oaid) {
                                            QQLoginRo qqLoginRo = new QQLoginRo();
                                            if (SPUtils.getParam("loginChannel", "").equals("YK")){
                                                // Only for the "YK" channel is the stored userId,
                                                // defaulting to 0L, cast to Long and put on the
                                                // request.
                                                qqLoginRo.setUserId((Long) SPUtils.getParam("userId", 0L));
                                            }
                                            qqLoginRo.setAvator(qqData.getFigureurl());
                                            qqLoginRo.setMjName(getContext().getString(R.string.my_app_name) + CApplication.getInstance().channel);
                                            qqLoginRo.setOpenId(openid);
                                            qqLoginRo.setChannel(CApplication.getInstance().channel);
                                            qqLoginRo.setAppId(getContext().getString(R.string.app_id));
                                            qqLoginRo.setCity(qqData.getCity());
                                            qqLoginRo.setProvince(qqData.getProvince());
                                            qqLoginRo.setNickName(qqData.getNickname());
                                            // The QQ gender_type value is sent as the sex field.
                                            qqLoginRo.setSex(qqData.getGender_type());
                                            qqLoginRo.setPackageName(PackageUtils.getPackageName(getContext()));
                                            qqLoginRo.setOaid(oaid);
                                            String content = new Gson().toJson(qqLoginRo);
                                            Log.e("qqlogin11", content);
                                            // Apart from the endpoint and request fields, the
                                            // response handling below is the same as the visitor
                                            // path.
                                            HttpBuilder.postStringBuilder("https://api.example/yg-api/wechatApp/saveQqInfo")
                                                    .content(content)
                                                    .build()
                                                    .execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            ToastUtil.showShortToast(e.getMessage());
                                                            loginListener.loginFail();
                                                        }

                                                        @Override
                                                        public void onResponse(LoginWXModel response, int id) {
                                                            Log.e("qqlogin1", "onResponse");
                                                            LoginWXData loginWXData = new ConvertUtil<LoginWXData>(getContext()).convert(response);
                                                            if (loginWXData != null){
                                                                SPUtils.setParam("token", loginWXData.getAccessToken());
                                                                User user = loginWXData.getUser();
                                                                if (user != null){
                                                                    SPUtils.setParam("nickname", user.getNickName());
                                                                    SPUtils.setParam("headimgurl", user.getAvator());
                                                                    SPUtils.setParam("userNumber", user.getUserNumber() + "");
                                                                    SPUtils.setParam("loginChannel", user.getLoginChannel());
                                                                    SPUtils.setParam("userId", user.getUserId());
                                                                }
                                                                ToastUtil.showShortToast("登录成功");
                                                                loginListener.loginSuccess();
                                                            } else {
                                                                loginListener.loginFail();
                                                            }
                                                            dismiss();

                                                        }
                                                    });
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(UiError uiError) {
                                // 获取用户信息失败
                                 Log.e("qqlogin1", uiError.toString());
                                ToastUtil.showShortToast("登录失败");
                            }

                            @Override
                            public void onCancel() {
                               // 用户取消了获取用户信息的操作
                                 Log.e("qqlogin1", "onCancel");
                                ToastUtil.showShortToast("登录失败");
                            }

                            @Override
                            public void onWarning(int i) {
                               // 发生了警告
                                 Log.e("qqlogin1", "onWarning");
                                ToastUtil.showShortToast("登录失败");
                            }

                        };

                        // The user-info fetch starts only after a successful login, so the backend
                        // request runs two SDK callbacks deep.
                        userInfo.getUserInfo(listener);

                    }

                    @Override
                    public void onError(UiError uiError) {
                        // 登录失败
                         Log.e("qqlogin1", uiError.toString());
                        ToastUtil.showShortToast("登录失败");
                    }

                    @Override
                    public void onCancel() {
                        // 用户取消了登录操作
                         Log.e("qqlogin1", "onCancel");
                        ToastUtil.showShortToast("登录失败");
                    }

                    @Override
                    public void onWarning(int i) {
                        // 发生了警告
                        Log.e("qqlogin1", "onWarning");
                        ToastUtil.showShortToast("登录失败");
                    }
                };

                // Starts QQ authorization with scope "all"; a context that is not an Activity
                // makes this cast throw ClassCastException.
                mTencent.login((Activity) context, "all", qqLoginListener);
            }
        });
        imgPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the flag and the icon in step; each tap flips both.
                if (isAgree) {
                    isAgree = false;
                    imgPrivacy.setImageResource(R.mipmap.icon_normal_privacy_bg);
                } else {
                    isAgree = true;
                    imgPrivacy.setImageResource(R.mipmap.icon_check_privacy_bg);
                }
            }
        });
        // Back press and outside touches no longer close the dialog, so only the close image or a
        // login path dismisses it.
        setCancelable(false);
    }

    /**
     * Creates the WeChat API with signature checking on, registers the app id, and listens for
     * WeChat's refresh broadcast to register again; the receiver is bound to the dialog's context
     * and released in dismiss.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 动态监听微信启动广播进行注册到微信
        getContext().registerReceiver(wxReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (wxReceiver != null) {
            getContext().unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
    }

    /**
     * Builds the agreement sentence from plain text plus two clickable spans; without
     * LinkMovementMethod the ClickableSpans would not receive taps.
     */
    private void initPrivacyTv(TextView tv) {
        // Adds 8 pixels of extra line spacing and keeps the multiplier at 1.
        tv.setLineSpacing(8, 1);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("已阅读并同意");
        tv.append(generateSpan("《用户协议》", "http://agreement.example/prod-api/privacy/index/0274"));
        tv.append("与");
        tv.append(generateSpan("《隐私政策》", "http://policy.example/prod-api/privacy/index/0273"));
    }
    /**
     * Wraps the whole label in one ClickableSpan; a tap opens WebActivity with the url and the
     * label itself as the title extras.
     */
    private SpannableString generateSpan(String text, final String url) {
        SpannableString tsText = new SpannableString(text);
        tsText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", text);
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    ds.setColor(0xff667be2);
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return tsText;
    }


}
