// Stand-in for Glide's EncodeStrategy: what an encoder writes to the disk cache.
package com.bumptech.glide.load;

/**
 * No constants here, while Glide's EncodeStrategy has SOURCE, TRANSFORMED and NONE.
 */
public enum EncodeStrategy {
}
