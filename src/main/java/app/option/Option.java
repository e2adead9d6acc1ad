package app.option;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * A named option with a default value, looked up with {@link Options#get(Option)}.
 *
 * @param <T> the type of the value
 */
public final class Option<T> {

    /**
     * Feeds the option's key bytes and value into the digest. The way a value is written is left
     * to each option.
     */
    public interface Updater<T> {

        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest md);
    }

    /**
     * Creates an option with the given key and default value whose updater does nothing.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(@NonNull String key, @NonNull T defaultValue) {
        return new Option<T>(key, defaultValue, (Updater<T>) EMPTY_UPDATER);
    }

    public final String key;
    public final T value;
    public final Updater<T> updater;

    /**
     * Volatile so other threads see the cached bytes. If two threads race, both compute the same
     * bytes, so the result does not change.
     */
    public volatile byte[] cachedKeyBytes;

    /**
     * An empty or null key throws. The default value itself may be null.
     */
    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // Cache the key's bytes so they are not allocated again on each call.
        if (cachedKeyBytes == null) {
            cachedKeyBytes = key.getBytes(Digestible.CHARSET);
        }
        updater.update(cachedKeyBytes, value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash use only the key, so options with the same key but different
        // defaults count as the same map key.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * Options made with of() add nothing to the digest.
     */
    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };
}
