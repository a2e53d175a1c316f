/*
 * Bean carrying device and app details: oaid, channel, device name and number, an integer version,
 * the package name and the app name. It has only getters and setters, and nothing checks or
 * formats the values.
 */
package com.calbevik.common.ad.ro;

public class UploadPrice {
    private String oaid;
    private String channel;
    private String iphoneName;
    private String iphoneNumber;
    /**
     * When unset, version reads 0, while the string fields read null.
     */
    private int version;
    private String packageName;
    private String appName;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIphoneName() {
        return iphoneName;
    }

    public void setIphoneName(String iphoneName) {
        this.iphoneName = iphoneName;
    }

    public String getIphoneNumber() {
        return iphoneNumber;
    }

    public void setIphoneNumber(String iphoneNumber) {
        this.iphoneNumber = iphoneNumber;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
