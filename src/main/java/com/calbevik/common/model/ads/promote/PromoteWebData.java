/*
 * Data carried inside PromoteModel: two int switches, a photo string, a putLink string and a list
 * of PromoteActionList entries. It has only getters and setters. The switches read 0 when unset,
 * and the list reads null, not empty, when absent, so callers iterating it need a null check.
 */
package com.calbevik.common.model.ads.promote;

import java.util.List;

public class PromoteWebData {
    private int entranceSwitch;
    private String photo;
    private int mediaSwitch;
    private String putLink;
    private List<PromoteActionList> promoteActionList;

    public int getEntranceSwitch() {
        return entranceSwitch;
    }

    public void setEntranceSwitch(int entranceSwitch) {
        this.entranceSwitch = entranceSwitch;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getMediaSwitch() {
        return mediaSwitch;
    }

    public void setMediaSwitch(int mediaSwitch) {
        this.mediaSwitch = mediaSwitch;
    }

    public String getPutLink() {
        return putLink;
    }

    public void setPutLink(String putLink) {
        this.putLink = putLink;
    }

    public List<PromoteActionList> getPromoteActionList() {
        return promoteActionList;
    }

    public void setPromoteActionList(List<PromoteActionList> promoteActionList) {
        this.promoteActionList = promoteActionList;
    }
}
