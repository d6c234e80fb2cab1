package com.yx.yxg.yea.common.load.core;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.RetryCallbacks;

/**
 * Holds the pages (loading, empty, error...) that can be shown over a view; register wraps a view
 * so that those pages can take its place.
 */
public class LoadSir {
    /**
     * volatile so the double-checked locking in getDefault publishes a fully built instance.
     */
    private static volatile LoadSir defaultInstance;

    private final Map<Class<? extends RetryCallbacks>, RetryCallbacks> callbacks = new LinkedHashMap<>();

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LoadSir();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Makes the page available to every view registered after this call; one page per class.
     */
    public LoadSir addCallback(RetryCallbacks callback) {
        // Keyed by class: a second callback of the same class replaces the first.
        callbacks.put(callback.getClass(), callback);
        return this;
    }

    /**
     * Puts the view in a frame that can show this LoadSir's pages instead of it; a tap on a page
     * goes to the listener.
     */
    public LoadService register(View view, RetryCallbacks.OnRetryListener listener) {
        // A copy, so callbacks added later do not reach views that are already registered.
        return new LoadService(view, new LinkedHashMap<>(callbacks), listener);
    }
}
