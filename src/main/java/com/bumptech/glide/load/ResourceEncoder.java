package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import app.core.ca;

/**
 * Encodes a wrapped resource. The strategy may differ for each set of options.
 */
public interface ResourceEncoder<T> extends Encoder<ca<T>> {

    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
