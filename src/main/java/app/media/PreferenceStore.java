/*
 * Wraps one private SharedPreferences file for typed reads and writes. Single and batch saves
 * share putValue, which stores only String, Boolean, Integer, Float and Long values. saveNow and
 * saveAllNow commit synchronously, while saveAsync and saveAllAsync apply in the background.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import lifecycle.AppContext;

public final class PreferenceStore {

    public SharedPreferences prefs;

    public PreferenceStore(String storeName) {
        this.prefs = AppContext.getContext().getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    public final void saveNow(String key, Object value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // An empty key or a null value is skipped, yet the empty edit is still committed.
        if (!TextUtils.isEmpty(key) && value != null) {
            putValue(editor, key, value);
        }
        editor.commit();
    }

    public final void saveAsync(String key, Object value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (!TextUtils.isEmpty(key) && value != null) {
            putValue(editor, key, value);
        }
        editor.apply();
    }

    public static PreferenceStore getDefault() {
        // Each call creates a new wrapper over the same app_core_data file.
        return new PreferenceStore("app_core_data");
    }

    public final int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public final void putValue(SharedPreferences.Editor editor, String key, Object value) {
        // A value is written only when its class matches one of these branches, so a Double, for
        // example, is silently dropped.
        if (value instanceof String) {
            editor.putString(key, value.toString());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
    }

    public final void saveAllNow(Pair<String, Object>... args) {
        SharedPreferences.Editor editor = this.prefs.edit();
        for (Pair pair : args) {
            // Unlike saveNow, the batch saves skip the empty-key and null checks; a null value
            // falls through every branch and is ignored.
            putValue(editor, (String) pair.first, pair.second);
        }
        editor.commit();
    }

    public final void saveAllAsync(Pair<String, Object>... args) {
        SharedPreferences.Editor editor = this.prefs.edit();
        for (Pair pair : args) {
            putValue(editor, (String) pair.first, pair.second);
        }
        editor.apply();
    }
}
