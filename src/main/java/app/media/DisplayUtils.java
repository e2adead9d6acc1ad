/*
 * Converts dp to pixels with the screen density, adding 0.5 so that an int cast rounds to nearest.
 */
package app.media;

import lifecycle.AppContext;

public final class DisplayUtils {
    public static float dpToPx(float dp) {
        return dp * AppContext.getContext().getResources().getDisplayMetrics().density + 0.5f;
    }
}
