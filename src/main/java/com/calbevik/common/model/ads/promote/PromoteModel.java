/*
 * Response wrapper whose data is a PromoteWebData. getData returns that type, so no cast is
 * needed.
 */
package com.calbevik.common.model.ads.promote;

import com.calbevik.common.model.PublicData;

public class PromoteModel extends PublicData {
    private PromoteWebData data;

    @Override
    public PromoteWebData getData() {
        return data;
    }

    public void setData(PromoteWebData data) {
        this.data = data;
    }
}
