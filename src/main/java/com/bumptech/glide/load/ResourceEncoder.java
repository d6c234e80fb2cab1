/*
 * Encoder for whole resources that also reports which EncodeStrategy to use, chosen from the given
 * options.
 */
package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
