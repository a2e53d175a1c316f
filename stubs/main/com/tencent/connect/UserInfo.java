// Stand-in for the QQ SDK (sign-in service, not served): answers the profile of the account a test has set.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject account = Tencent.getTestAccount();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                listener.onError(new UiError(-1, "not logged in", null));
                return;
            }
            try {
                listener.onComplete(new JSONObject(account, new String[]{"nickname", "figureurl", "city", "province", "gender_type"}));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }
}
