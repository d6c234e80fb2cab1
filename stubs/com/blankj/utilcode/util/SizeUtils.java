// Stand-in for the utilcode library's SizeUtils, written from this project's callers.
package com.blankj.utilcode.util;

import android.content.res.Resources;

/**
 * Size conversions.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /**
     * dp to pixels on this device, rounded.
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
