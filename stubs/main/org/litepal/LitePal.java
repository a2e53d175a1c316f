// Stand-in for LitePal (not served by any registry): initialize keeps the application context, as LitePal does.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
