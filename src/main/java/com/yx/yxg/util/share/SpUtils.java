/*
 * Thin static helpers over SharedPreferences. Each call opens the private preferences file named
 * by node and reads or writes one key. Writes use apply, so they are asynchronous and never report
 * failure.
 */
package com.yx.yxg.util.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in the SharedPreferences file named by node.
 */
public class SpUtils {

    private static SharedPreferences prefs(Context context, String node) {
        // MODE_PRIVATE limits the file to this app. The same node name always opens the same file.
        return context.getSharedPreferences(node, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String node, String key, boolean defValue) {
        return prefs(context, node).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String node, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right
        // afterwards already sees the new value.
        prefs(context, node).edit().putBoolean(key, value).apply();
    }

    public static int get(Context context, String node, String key, int defValue) {
        return prefs(context, node).getInt(key, defValue);
    }

    public static void put(Context context, String node, String key, int value) {
        prefs(context, node).edit().putInt(key, value).apply();
    }

    /**
     * The float overload stores with putFloat. Reading such a key with the int get instead throws
     * ClassCastException in SharedPreferences.
     */
    public static void put(Context context, String node, String key, float value) {
        prefs(context, node).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String node, String key, float defValue) {
        return prefs(context, node).getFloat(key, defValue);
    }
}
