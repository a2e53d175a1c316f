/*
 * Profile bean with nickname, figureurl, city, province and gender_type, all plain strings.
 * Getters and setters pass values through unchanged, and gender_type keeps its underscore name in
 * both.
 */
package com.calbevik.common.model.qq;

public class QQData {
    private String nickname;
    private String figureurl;
    private String city;
    private String province;
    private String gender_type;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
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

    public String getGender_type() {
        return gender_type;
    }

    public void setGender_type(String gender_type) {
        this.gender_type = gender_type;
    }
}
