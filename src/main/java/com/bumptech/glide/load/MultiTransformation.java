/*
 * Applies a chain of transformations in order, feeding each one the previous one's output and
 * returning the last result. Intermediate resources that are neither the original input nor the
 * step's own output are recycled as soon as the next step has produced its result. Equality, hash
 * code and the disk cache key all come from the held collection of transformations, so two chains
 * match only when their collections match. Both constructors reject an empty input, so a chain
 * always holds at least one step.
 */
package com.bumptech.glide.load;

import android.content.Context;
import android.support.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import com.bumptech.glide.load.engine.Resource;

public class MultiTransformation<T> implements Transformation<T> {
    /**
     * Kept as given: the varargs form is wrapped by Arrays.asList and the collection form is
     * stored by reference. Iteration order here is both the order the steps run in and the order
     * they feed the cache key.
     */
    private final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformations) {
        // Rejecting zero steps means transform always calls at least one transformation and never
        // just hands back its input.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            this.transformations = Arrays.asList(transformations);
        }
    }

    public MultiTransformation(@NonNull Collection<? extends Transformation<T>> transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            this.transformations = transformations;
        }
    }

    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;

        Resource<T> transformed;
        // After each step, previous advances to the step's output. Example with steps A and B: A
        // turns the input into r1, and the input is not recycled because it equals resource. B
        // turns r1 into r2, and r1 is recycled because it is neither the input nor r2. The method
        // then returns r2.
        for(Iterator<? extends Transformation<T>> iterator = this.transformations.iterator(); iterator.hasNext(); previous = transformed) {
            transformed = iterator.next().transform(context, previous, outWidth, outHeight);
            // release intermediate results that are neither the input nor the new output
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
        }

        // Once the loop ends, previous holds the output of the last step, because the loop's
        // update clause copies each new result into it.
        return previous;
    }

    public boolean equals(Object other) {
        if (other instanceof MultiTransformation) {
            MultiTransformation that = (MultiTransformation)other;
            // Comparison is delegated to the held collections' own equals, so for lists the
            // element order matters as well as each transformation's equality.
            return this.transformations.equals(that.transformations);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.transformations.hashCode();
    }

    /**
     * The steps write into the digest one after another in iteration order, so the same
     * transformations in a different order produce a different key.
     */
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        Iterator<? extends Transformation<T>> iterator = this.transformations.iterator();

        while(iterator.hasNext()) {
            iterator.next().updateDiskCacheKey(digest);
        }

    }
}
