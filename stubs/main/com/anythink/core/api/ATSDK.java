// Stand-in for the AnyThink ad SDK (not served): SDK start-up; it has nothing to set up.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
    }
}
