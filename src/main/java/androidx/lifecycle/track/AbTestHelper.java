package androidx.lifecycle.track;

import android.content.Context;

/**
 * The A/B group of this device is the subscription style SubscribeManager drew for it by weight
 * and saved as "st_name"; "" until one was drawn.
 */
public final class AbTestHelper {

    public static String getAbTestId(Context context) {
        return context.getSharedPreferences("core_sb_tsk", Context.MODE_PRIVATE).getString("st_name", "");
    }
}
