package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's effect results by item id, the one on screen (current), the effect being worked out
 * (runningTask) and those waiting behind it (pendingTasks). current, runningTask and pendingTasks
 * change under lock.
 */
public final class BitmapCache {
    public final LruCache<String, Bitmap> memoryCache = new LruCache<>(6);
    public final Object lock = new Object();
    public Bitmap current;
    public final List<CancellableTask> pendingTasks = new ArrayList<>();
    public CancellableTask runningTask;
}
