// Stand-in for the QQ SDK (sign-in service, not served): the signed-in session a Tencent instance holds.
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Drops expiresIn here, while the QQ SDK keeps the token's expiry too.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }
}
