/*
 * Base response with a status code and a message. getData returns null here, and subclasses
 * override it with a typed data field; ConvertUtil reads that field after checking for code 200.
 */
package com.calbevik.common.model;

public class PublicData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return null;
    }
}
