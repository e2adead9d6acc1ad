/*
 * Streams an HTTP response into a temporary file and reports rising progress through the task. A
 * complete copy is renamed to the target; otherwise the temporary file is deleted and the result
 * is false. Each path through onFailure or onResponse ends in one onResult call.
 */
package manager;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes a download to tmp with its progress (from 5 to 100), then renames it to target, so a
 * target that exists is always whole.
 */
public final class DownloadCallback implements Callback {
    public final DownloadManager.Task task;
    public final File tmp;
    public final File target;

    public DownloadCallback(DownloadManager.Task task, File tmp, File target) {
        this.task = task;
        this.tmp = tmp;
        this.target = target;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        task.onResult(false);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        boolean success = false;
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                long total = body.contentLength();
                long done = 0;
                // Progress starts at 5. With an unknown or zero length it stays there, so no
                // progress is reported before the result.
                int reported = 5;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Maps bytes to 5..100: with total 1000 and done 500 this is 5 + 47500 /
                        // 1000 = 52. Only rises are reported.
                        int progress = total > 0 ? (int) (5 + done * 95 / total) : reported;
                        if (progress > reported) {
                            task.onProgress(reported = progress);
                        }
                    }
                }
                // Only a successful rename counts. A failed HTTP status, a read error or a failed
                // rename leaves success false.
                success = tmp.renameTo(target);
            }
        } catch (IOException e) {
            // reported as a failed download below
        }
        if (!success) {
            tmp.delete();
        }
        task.onResult(success);
    }
}
