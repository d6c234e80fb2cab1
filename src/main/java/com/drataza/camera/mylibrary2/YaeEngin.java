/*
 * Loads the native library "yae" when the class is first initialized and exposes two static native
 * methods.
 */
package com.drataza.camera.mylibrary2;

public class YaeEngin {
    static {
        System.loadLibrary("yae");
    }

    public static native byte[] b(byte[] dest);
    public static native byte[] a(String str);

}
