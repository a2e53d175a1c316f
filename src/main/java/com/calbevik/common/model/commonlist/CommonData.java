/*
 * One list item with a sceneId and an amount, both kept as strings; nothing here parses or checks
 * the amount.
 */
package com.calbevik.common.model.commonlist;

public class CommonData {
    private String sceneId;
    private String amount;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
