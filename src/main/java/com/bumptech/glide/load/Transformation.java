/*
 * Maps a resource to a new one for target dimensions. Because it extends Key, each transformation
 * also writes itself into cache keys, and MultiTransformation relies on this.
 */
package com.bumptech.glide.load;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {

    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
