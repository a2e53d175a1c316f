// Stand-in for the QQ SDK (sign-in service, not served): answers the profile of the account a test has set (see Tencent).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        Tencent.answer(listener, "nickname", "figureurl", "city", "province", "gender_type");
    }
}
