/*
 * Holds one ad entry: a name, an ad number, a scene number and two integer status values. Getters
 * and setters do no checks, so unset ints read 0 and unset strings read null.
 */
package com.calbevik.common.ad.model;

public class AdData {
    private String name;
    private String adNo;
    private String sceneNo;
    private int appStatus;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdNo() {
        return adNo;
    }

    public void setAdNo(String adNo) {
        this.adNo = adNo;
    }

    public String getSceneNo() {
        return sceneNo;
    }

    public void setSceneNo(String sceneNo) {
        this.sceneNo = sceneNo;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
