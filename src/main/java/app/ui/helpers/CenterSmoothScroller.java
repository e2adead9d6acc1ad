package app.ui.helpers;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Used to scroll to the center item smoothly in a {@link androidx.recyclerview.widget.RecyclerView}. */
public final class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel, scaled by screen density. At 440 dpi, 2000 / 440 gives
        // about 4.5 ms per pixel.
        return 2000f / displayMetrics.densityDpi;
    }

    /**
     * The snap preference is ignored: the item is always centred in the box.
     */
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Return signed difference between box center and view center.
        return ((boxEnd - boxStart) / 2 + boxStart) - ((viewEnd - viewStart) / 2 + viewStart);
    }
}
