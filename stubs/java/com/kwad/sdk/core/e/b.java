/*
 * Stand-in for the Kuaishou ad SDK's logger (com.kwad.sdk), which no registry here serves: only
 * the debug line the app calls, written to the Android log.
 */
package com.kwad.sdk.core.e;

import android.util.Log;

public final class b {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
