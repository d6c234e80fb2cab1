// Stand-in for Glide's Resource: the members the project's Glide copies call.
package com.bumptech.glide.load.engine;

/**
 * A resource handed between the Glide steps (transformations, decoders, encoders). recycle()
 * releases it once no step uses it any more.
 */
public interface Resource<T> {

    /**
     * Only recycle() here, while Glide's Resource also has get(), getSize() and
     * getResourceClass().
     */
    void recycle();
}
