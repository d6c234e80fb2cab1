// Stand-in for Glide's Encoder: writes data of type T to a file.
package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import java.io.File;

public interface Encoder<T> {
    /**
     * Writes the data to the file and returns true when it was written.
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
