package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import app.util.KeyedArrayMap;

import java.security.MessageDigest;

/**
 * A collection of option values.
 */
public final class Options implements Digestible {

    /**
     * Holds only explicitly set values. Options that are absent fall back to their defaults in
     * get.
     */
    public final KeyedArrayMap<Option<?>, Object> values = new KeyedArrayMap<>();

    /**
     * Returns the value of the given option from the map if present, or the default value if not.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option<T> option) {
        // Uses containsKey rather than a null check, so a value stored as null is returned as null
        // instead of the default.
        return (values.containsKey(option)) 
                ? (T) values.get(option)
                : option.value;
    }

    /**
     * Replaces any existing values in this object with the values contained in the given object.
     */
    public void putAll(@NonNull Options other) {
        // Entries with the same key are overwritten by the values from other.
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // The digest follows the map's index order and includes only explicitly set values.
        // Options left at their defaults do not affect it.
        for (int i = 0; i < values.size(); i++) {
            Option<Object> key = (Option<Object>) values.keyAt(i);
            Object value = values.valueAt(i);

            key.update(value, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values="
                + values
                + '}';
    }
}
