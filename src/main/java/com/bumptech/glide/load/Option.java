/*
 * Describes a named option with an optional default value and a rule for writing a given value
 * into a MessageDigest. Memory options share a no-op updater, so their values never change a disk
 * cache key. Disk options use the caller's updater, which receives the key's encoded bytes, the
 * value and the digest. Two options are equal when their key strings are equal, whatever their
 * defaults or updaters.
 */
package com.bumptech.glide.load;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * This single no-op instance serves every memory option. emptyUpdater casts it to the caller's
     * type, which is harmless because update ignores all of its arguments.
     */
    private static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest digest) {
        }
    };
    private final T defaultValue;
    private final String key;
    private final CacheKeyUpdater<T> cacheKeyUpdater;
    /**
     * Filled lazily by getKeyBytes. Two threads may both encode the key, but each of them stores
     * an equal array, so every reader sees the same bytes.
     */
    private volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> memory(@NonNull String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> memory(@NonNull String key, @NonNull T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> disk(@NonNull String key, @NonNull Option.CacheKeyUpdater<T> updater) {
        return new Option<>(key, null, updater);
    }

    @NonNull
    public static <T> Option<T> disk(@NonNull String key, @Nullable T value, @NonNull Option.CacheKeyUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }

    /**
     * Only the four factory methods reach this constructor. A null key or a null updater is
     * rejected here by Preconditions.checkNotNull, while a null default is allowed.
     */
    private Option(@NonNull String key, @Nullable T value, @NonNull Option.CacheKeyUpdater<T> updater) {
        this.key = Preconditions.checkNotNull(key);
        this.defaultValue = value;
        this.cacheKeyUpdater = Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getDefaultValue() {
        return this.defaultValue;
    }

    public void update(@NonNull T value, @NonNull MessageDigest digest) {
        // Passing the key bytes lets the updater mix the option's name into the digest alongside
        // the value, so equal values under different keys can hash differently.
        this.cacheKeyUpdater.update(this.getKeyBytes(), value, digest);
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            // The key is encoded with Key.CHARSET, the same charset used for other cache-key
            // bytes.
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }

        return this.keyBytes;
    }

    public boolean equals(Object other) {
        if (other instanceof Option) {
            Option that = (Option)other;
            // Only the key counts. Two options built with the same key but different defaults or
            // updaters are equal and hash the same.
            return this.key.equals(that.key);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    @NonNull
    private static <T> Option.CacheKeyUpdater<T> emptyUpdater() {
        return (Option.CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest digest);
    }
}
