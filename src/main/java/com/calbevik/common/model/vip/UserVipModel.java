package com.calbevik.common.model.vip;

import com.calbevik.common.model.PublicData;

/**
 * Response wrapper whose data is a UserVipData, with getData narrowed to that type.
 */
public class UserVipModel extends PublicData {
    private UserVipData data;

    @Override
    public UserVipData getData() {
        return data;
    }

    public void setData(UserVipData data) {
        this.data = data;
    }
}
