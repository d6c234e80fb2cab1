// Stand-in for the utilcode library's size helper (be), written from this project's callers.
package com.blankj.utilcode.util;

import android.content.res.Resources;

/**
 * Size conversions.
 */
public final class be {

    private be() {
    }

    /**
     * dp to pixels on this device, rounded.
     */
    public static int a(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
