/*
 * Login result holding an accessToken string and its User. It serves as the data of LoginWXModel.
 */
package com.calbevik.common.model.loginwx;

import com.calbevik.common.model.User;

public class LoginWXData {
    private String accessToken;
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
