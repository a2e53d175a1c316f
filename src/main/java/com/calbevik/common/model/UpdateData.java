/*
 * Update info: a force flag, a url and the text shown in the dialog. isForce is a boxed Integer
 * that can be null, and UpdateDialog treats 1 as forced.
 */
package com.calbevik.common.model;

public class UpdateData {
    private Integer isForce;
    private String url;
    private String text;

    public Integer getIsForce() {
        return isForce;
    }

    public void setIsForce(Integer isForce) {
        this.isForce = isForce;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
