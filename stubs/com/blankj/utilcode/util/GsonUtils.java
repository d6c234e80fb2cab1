// Stand-in for the utilcode library's GsonUtils, written from this project's callers: hands on to Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
