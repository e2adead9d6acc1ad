/*
 * Reports one item's download back to the manager: progress and the final result are both moved to
 * the main thread, where the item's fields are updated and each registered listener is told.
 */
package manager;

import java.util.ArrayList;

import editor.EditorItemModel;
import lifecycle.AppContext;

/**
 * A download of the DownloadManager: keeps the item's state and reports to the manager's listeners
 * on the main thread.
 */
public final class DownloadCall extends DownloadManager.Task {
    public final DownloadManager manager;

    public DownloadCall(DownloadManager manager, EditorItemModel item) {
        super(item);
        this.manager = manager;
    }

    @Override
    public void onProgress(int progress) {
        AppContext.runOnUiThread(() -> {
            item.progress = progress;
            // Iterates a copy so a listener may register or unregister during the callback without
            // breaking the loop.
            for (DownloadManager.DownloadListener listener : new ArrayList<>(manager.listeners)) {
                listener.onDownloadProgress(item, progress);
            }
        });
    }

    @Override
    public void onResult(boolean success) {
        AppContext.runOnUiThread(() -> {
            // The item leaves the running set and its flag is cleared before listeners run, so
            // they already see it finished.
            manager.downloading.remove(item);
            item.downloading = false;
            for (DownloadManager.DownloadListener listener : new ArrayList<>(manager.listeners)) {
                listener.onDownloadResult(item, success);
            }
        });
    }
}
