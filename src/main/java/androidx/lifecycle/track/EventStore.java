package androidx.lifecycle.track;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Events not yet accepted by the track server, kept in "track_events" by their key until an
 * upload succeeds.
 */
public final class EventStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("track_events", Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String json) {
        prefs(context).edit().putString(key, json).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static Map<String, ?> all(Context context) {
        return prefs(context).getAll();
    }
}
