/*
 * Response wrapper whose data is a list of CommonData, with getData narrowed to List<CommonData>.
 */
package com.calbevik.common.model.commonlist;

import com.calbevik.common.model.PublicData;
import java.util.List;

public class CommonModel extends PublicData {
    private List<CommonData> data;

    @Override
    public List<CommonData> getData() {
        return data;
    }

    public void setData(List<CommonData> data) {
        this.data = data;
    }
}
