/*
 * Lifecycle callbacks that keep AppContext's activity list in creation order, adding each activity
 * when created and removing it when destroyed.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callbacks.BaseLifecycleCallbacks;

public final class ActivityTracker extends BaseLifecycleCallbacks {

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // moves the activity to the end of the list
        AppContext.activities.remove(activity);
        // Removing first keeps one entry per activity even if creation is reported again.
        AppContext.activities.add(activity);
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        AppContext.activities.remove(activity);
    }
}
