// Stand-in for Glide's data source enum: where a loaded image came from.
package com.bumptech.glide.load;

/**
 * REMOTE is the only value here, while Glide also has LOCAL and the disk and memory cache sources.
 */
public enum DataSource {
    /** Fetched from a server. */
    REMOTE
}
