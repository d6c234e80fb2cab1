package com.bumptech.glide.load;

import android.content.Context;
import android.support.annotation.NonNull;

import app.core.ca;

/**
 * Extends Key, so every implementation also contributes to disk cache keys.
 */
public interface Transformation<T> extends Key {

    @NonNull
    ca<T> transform(@NonNull Context context, @NonNull ca<T> resource, int outWidth, int outHeight);
}
