/*
 * Stand-in for the Mintegral ad SDK's logger (com.mbridge.msdk), which no registry here serves:
 * the error (a) and warning (d) lines the app calls, written to the Android log.
 */
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class z_2 {
    public static void a(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.w(tag, msg);
    }
}
