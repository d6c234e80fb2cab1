/*
 * Tests MultiTransformation on string resources: Res records each recycle into the shared released
 * list, and Step either appends its name to the value or, with an empty name, returns its input
 * unchanged. Chaining steps shows the order they apply in and which intermediates get recycled.
 * Comparing instances, hash codes and SHA-256 disk cache keys shows that the ordered list of steps
 * is the identity.
 */
package com.bumptech.glide.load;

import android.content.Context;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

public class MultiTransformationTest {
    /**
     * Filled by Res.recycle in call order; JUnit builds a new test instance per test method, so
     * each test starts with it empty.
     */
    private final List<String> released = new ArrayList<>();

    private class Res implements Resource<String> {
        final String value;

        Res(String value) {
            this.value = value;
        }

        public void recycle() {
            released.add(value);
        }
    }

    /** Appends its name; an empty name hands the resource on unchanged. */
    private class Step implements Transformation<String> {
        final String name;

        Step(String name) {
            this.name = name;
        }

        public Resource<String> transform(Context context, Resource<String> resource, int outWidth, int outHeight) {
            // The cast assumes every resource in the chain is a Res, which holds here since the
            // input and every step's output are.
            return name.isEmpty() ? resource : new Res(((Res) resource).value + name);
        }

        public void updateDiskCacheKey(MessageDigest digest) {
            // Writes the name's UTF-8 bytes, so a chain of "a" then "b" writes the same bytes as
            // one step named "ab", which orderMakesTheKey relies on.
            digest.update(name.getBytes(StandardCharsets.UTF_8));
        }

        public boolean equals(Object o) {
            // Equality by name lets two chains built from separate Step objects compare equal.
            return o instanceof Step && ((Step) o).name.equals(name);
        }

        public int hashCode() {
            return name.hashCode();
        }
    }

    /**
     * Hashes whatever the key writes into a fresh SHA-256 digest, so two keys give equal arrays
     * when they write the same bytes.
     */
    private static byte[] key(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    /**
     * The steps run in order, each on the one before's output; every intermediate is
     * released once (one handed on unchanged only after the step that replaces it), never the
     * input or the result.
     */
    @Test
    public void appliesInOrderAndReleasesIntermediates() {
        Res input = new Res("x");
        // Trace: x becomes xa, the empty step hands xa on, then xab, then xabc; xa is released
        // only when the b step replaces it, xab when c does, and neither x nor xabc is released.
        Resource<String> out = new MultiTransformation<>(new Step("a"), new Step(""), new Step("b"), new Step("c"))
                .transform(null, input, 10, 10);
        assertEquals("xabc", ((Res) out).value);
        assertEquals(List.of("xa", "xab"), released);
    }

    /** Order makes the identity: equality, hash and disk cache key; none is no transformation. */
    @Test
    public void orderMakesTheKey() throws Exception {
        MultiTransformation<String> ab = new MultiTransformation<>(new Step("a"), new Step("b"));
        MultiTransformation<String> ba = new MultiTransformation<>(new Step("b"), new Step("a"));
        MultiTransformation<String> list = new MultiTransformation<>(List.of(new Step("a"), new Step("b")));
        assertEquals(ab, list);
        assertEquals(ab.hashCode(), list.hashCode());
        assertNotEquals(ab, ba);
        assertArrayEquals(key(ab), key(list));
        // A single step named "ab" writes the same bytes as "a" followed by "b".
        assertArrayEquals(key(new Step("ab")), key(ab));
        assertFalse(Arrays.equals(key(ab), key(ba)));
        // An empty list is refused when the chain is built, not when it transforms.
        assertThrows(IllegalArgumentException.class, () -> new MultiTransformation<String>(new ArrayList<>()));
    }
}
