/*
 * Response wrapper whose data is a list of AdData. getData narrows the base return type, so
 * callers get the list without a cast.
 */
package com.calbevik.common.ad.model;

import com.calbevik.common.model.PublicData;
import java.util.List;

public class AdModel extends PublicData {
    private List<AdData> data;

    @Override
    public List<AdData> getData() {
        return data;
    }

    public void setData(List<AdData> data) {
        this.data = data;
    }
}
