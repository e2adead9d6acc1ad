/*
 * Copies an app file into a MediaStore collection under a relative directory, and offers a file
 * for sharing through the system chooser. save does its work through AppContext.runAsync and posts
 * the outcome to Callback.onSaveResult. share runs on the caller's thread and calls onFinished as
 * soon as the chooser is started, not when the user picks a target. Subclasses fix the collection,
 * MIME type and directory.
 */
package saver;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import lifecycle.AppContext;

/**
 * Saves a file of the app's into the shared gallery (a MediaStore collection) and shares it.
 * save reports through Callback.onSaveResult on the main thread; share through onFinished once the
 * chooser is up.
 */
public abstract class MediaSaver {
    public final Activity activity;
    public final Callback callback;
    public final Uri collection;
    public final String mimeType;
    public final String directory;

    public MediaSaver(Activity activity, Callback callback, Uri collection, String mimeType, String directory) {
        this.activity = activity;
        this.callback = callback;
        this.collection = collection;
        this.mimeType = mimeType;
        this.directory = directory;
    }

    public void save(String path) {
        AppContext.runAsync(() -> {
            boolean saved = false;
            File file = new File(path);
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
            Uri uri = null;
            // The source is opened before the insert, so a missing file fails without creating a
            // gallery row.
            try (InputStream in = new FileInputStream(file)) {
                uri = resolver.insert(collection, values);
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            boolean result = saved;
            AppContext.post(() -> callback.onSaveResult(result));
        });
    }

    public void share(String path) {
        Uri uri = FileProvider.getUriForFile(activity, "com.jallero.cam.ry.fileProvider", new File(path));
        Intent send = new Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, null));
        callback.onFinished();
    }

    public interface Callback {
        void onSaveResult(boolean success);

        void onFinished();
    }
}
