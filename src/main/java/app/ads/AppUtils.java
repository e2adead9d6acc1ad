package app.ads;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.media.PreferenceStore;

/**
 * Start-up state: whether the ad SDKs were started, and whether this run is the app's first
 * start on the device.
 */
public final class AppUtils {
    /**
     * Set once the ad SDKs were started after the privacy agreement.
     */
    public static boolean sdkInitialized;
    /**
     * All three tell that this run is the first start: the splash waits for the launch config
     * instead of an open ad (purchase page 1, "FirstStart"), home shows the first-start open ad,
     * and no hot-start ad is shown before home was reached.
     */
    public static boolean firstStart;
    public static boolean newUser;
    public static boolean firstLaunch;

    /**
     * Called once per process by App: the first start after install is recorded in
     * "app_core_data", so only that run sees the flags set.
     */
    public static void init() {
        PreferenceStore store = PreferenceStore.getDefault();
        boolean first = store.prefs.getBoolean("first_launch", true);
        if (first) {
            store.saveNow("first_launch", false);
        }
        firstStart = newUser = firstLaunch = first;
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" (local time); null for anything else.
     */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static void logThrowable(Throwable t) {
        AdUtils.logError("CAM-Core", Log.getStackTraceString(t));
    }
}
