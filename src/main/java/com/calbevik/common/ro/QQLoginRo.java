/*
 * Holds the fields of a QQ login: app and device fields (channel, appId, mjName, packageName,
 * oaid), the user id and the QQ profile (openId, nickName, avator, sex, city, province). Every
 * field starts null, and each setter stores its argument without checks, so callers must fill in
 * what they need.
 */
package com.calbevik.common.ro;

public class QQLoginRo {
    private String channel;
    private String appId;
    private String mjName;
    private String packageName;
    private String oaid;
    /**
     * This is a boxed Long, so an unset id stays null instead of reading as 0. Unboxing it into a
     * long while it is null throws NullPointerException.
     */
    private Long userId;
    private String avator;
    private String openId;
    private String city;
    private String province;
    private String nickName;
    /**
     * Kept as free text; no fixed set of values is checked here.
     */
    private String sex;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMjName() {
        return mjName;
    }

    public void setMjName(String mjName) {
        this.mjName = mjName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
