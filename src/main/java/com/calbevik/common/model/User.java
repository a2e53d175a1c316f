/*
 * Account record held inside a login response: nickName, avator, userNumber, loginChannel and a
 * boxed userId. It has only getters and setters. Because userId is a Long, it reads null rather
 * than 0 when absent.
 */
package com.calbevik.common.model;

public class User {
    private String nickName;
    private String avator;
    private String userNumber;
    private String loginChannel;
    private Long userId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getLoginChannel() {
        return loginChannel;
    }

    public void setLoginChannel(String loginChannel) {
        this.loginChannel = loginChannel;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
