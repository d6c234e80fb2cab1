// Stand-in for Glide's Key: an object that adds itself to a disk cache key.
package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    /**
     * The charset that keys turn their strings into bytes with.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Adds this key's identity to the digest.
     */
    void updateDiskCacheKey(@NonNull MessageDigest digest);
}
