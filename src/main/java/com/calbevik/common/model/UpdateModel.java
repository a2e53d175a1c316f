/*
 * Response whose data is an UpdateData, with getData narrowed to that type.
 */
package com.calbevik.common.model;

public class UpdateModel extends PublicData {
    private UpdateData data;

    @Override
    public UpdateData getData() {
        return data;
    }

    public void setData(UpdateData data) {
        this.data = data;
    }
}
