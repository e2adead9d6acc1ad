/*
 * Stand-in for the mediation ad SDK's log helper (com.bytedance.msdk), which no registry here
 * serves: the second level of a "FIRST-SECOND" tag (the whole tag when it has one level).
 */
package com.bytedance.msdk.adapter.util;

public final class TTLogUtil {
    public static String getTagSecondLevel(String tag) {
        int dash = tag.indexOf('-');
        return dash < 0 ? tag : tag.substring(dash + 1);
    }
}
