// Stand-in for Glide's Preconditions.
package com.bumptech.glide.util;

import android.support.annotation.NonNull;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns the argument, or throws NullPointerException when it is null.
     */
    @NonNull
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
