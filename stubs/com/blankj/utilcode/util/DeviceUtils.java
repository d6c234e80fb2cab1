// Stand-in for the utilcode library's DeviceUtils, written from this project's callers.
package com.blankj.utilcode.util;

import android.os.Build;

/**
 * Device facts.
 */
public final class DeviceUtils {

    /**
     * Build.MODEL is returned as is; utilcode's getModel trims it, strips its whitespace and gives
     * "" when it is null.
     */
    private DeviceUtils() {
    }

    /**
     * The device model (Build.MODEL).
     */
    public static String getModel() {
        return Build.MODEL;
    }
}
