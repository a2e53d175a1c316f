// Stand-in for the QQ SDK (sign-in service, not served): login answers "QQ is not installed" unless a test has set an account.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static JSONObject testAccount;
    private final QQToken qqToken = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static void setTestAccount(JSONObject account) {
        testAccount = account;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        // Ignores the activity and scope, where the QQ SDK opens QQ or a web page to sign in.
        answer(listener, "ret", "openid", "access_token", "expires_in");
    }

    /** Posts these fields of the account a test has set to the listener, or an error when none is set. */
    public static void answer(IUiListener listener, String... keys) {
        JSONObject account = testAccount;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                listener.onError(new UiError(-1, "QQ is not installed", null));
                return;
            }
            try {
                listener.onComplete(new JSONObject(account, keys));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
