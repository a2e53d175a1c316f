/*
 * Response wrapper whose data is a LoginWXData, with getData returning that type.
 */
package com.calbevik.common.model.loginwx;

import com.calbevik.common.model.PublicData;

public class LoginWXModel extends PublicData {
    private LoginWXData data;

    @Override
    public LoginWXData getData() {
        return data;
    }

    public void setData(LoginWXData data) {
        this.data = data;
    }
}
