/*
 * Holds a feedback submission: the app and channel it comes from, the feedback text and its title,
 * a contact phone and the package name. Every field starts null, and setters store values without
 * checks.
 */
package com.talrator.sample.ro;

public class FeedbackRo {
    private String appName;
    private String channel;
    private String feedback;
    /**
     * Kept as free text; no phone format is checked here.
     */
    private String phone;
    private String title;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
