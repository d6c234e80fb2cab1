/*
 * Tests Option's memory and disk factories: identity comes from the key alone, and update passes
 * the key's bytes and the given value to the updater supplied to disk. Here the updater records
 * what it gets and writes only the key bytes into an MD5 digest, so the final digest shows how
 * many times it ran.
 */
package com.bumptech.glide.load;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class OptionTest {

    /**
     * The key alone is the identity (equals, hashCode); update hands the updater the key's UTF-8
     * bytes and the given value, and without an updater leaves the digest as it was.
     */
    @Test
    public void keyAndCacheKeyUpdate() throws Exception {
        assertEquals(Option.memory("质量"), Option.memory("质量", 80));
        assertEquals(Option.memory("质量").hashCode(), Option.memory("质量", 80).hashCode());
        assertNotEquals(Option.memory("质量"), Option.memory("quality"));

        List<Object> seen = new ArrayList<>();
        // Feeds only the key bytes, so the digest depends on how many updates ran, not on the
        // values 95 and 96.
        Option<Integer> option = Option.disk("质量", 80, (keyBytes, value, digest) -> {
            seen.add(new String(keyBytes, StandardCharsets.UTF_8));
            seen.add(value);
            digest.update(keyBytes);
        });
        MessageDigest digest = MessageDigest.getInstance("MD5");
        option.update(95, digest);
        option.update(96, digest);
        assertEquals(List.of("质量", 95, "质量", 96), seen);
        MessageDigest expected = MessageDigest.getInstance("MD5");
        expected.update("质量质量".getBytes(StandardCharsets.UTF_8));
        // Two updates wrote the key twice, so the digest equals one taken over the key repeated.
        assertArrayEquals(expected.digest(), digest.digest());

        MessageDigest untouched = MessageDigest.getInstance("MD5");
        Option.memory("质量", 80).update(95, untouched);
        // A memory option has no updater, so the digest still equals MD5 of empty input.
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(), untouched.digest());
    }
}
