// Stand-in for Glide's Options: the set of options handed to decoders and encoders (none are read here).
package com.bumptech.glide.load;

/**
 * Empty here, while Glide's Options holds option values and is itself a Key.
 */
public final class Options {
}
