// Stand-in for the utilcode library's device helper (d), written from this project's callers.
package com.blankj.utilcode.util;

import android.os.Build;

/**
 * Device facts.
 */
public final class d {

    private d() {
    }

    /**
     * The device model (Build.MODEL).
     */
    public static String m() {
        return Build.MODEL;
    }
}
