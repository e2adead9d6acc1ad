package manager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import editor.EditorItemModel;
import okhttp3.OkHttpClient;

/**
 * Downloads the editor's effect files and tells every listener, on the main thread, of each
 * download's progress and result. downloading holds the items whose download runs.
 */
public final class DownloadManager {
    public static final DownloadManager INSTANCE = new DownloadManager();

    public final List<DownloadListener> listeners = new ArrayList<>();
    public final Set<EditorItemModel> downloading = new HashSet<>();
    public final OkHttpClient client = new OkHttpClient();

    /** One item's download; its callback reports through it. */
    public abstract static class Task {
        public final EditorItemModel item;

        protected Task(EditorItemModel item) {
            this.item = item;
        }

        public abstract void onProgress(int progress);

        public abstract void onResult(boolean success);
    }

    public interface DownloadListener {
        void onDownloadResult(EditorItemModel bean, boolean success);

        void onDownloadProgress(EditorItemModel bean, int progress);
    }
}
