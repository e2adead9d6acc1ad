package click;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.torvifen.cam.ry.databinding.ActivityEditorBinding;
import com.torvifen.cam.ry.editor.EditorActivity;

import java.io.IOException;
import java.io.OutputStream;

import lifecycle.AppContext;

/**
 * Click handler chosen by type; the type decides how target and payload are cast.
 * Numbers: 0 EditorActivity (save button); 2 SubscribeNextWidget.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int type;

    public DetailClickListener(Object target, Object payload, int type) {
        this.target = target;
        this.payload = payload;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // Saves the photo as shown (the last effect applied, else the original) to the
                // gallery off the main thread; the editor is told the outcome.
                EditorActivity activity = (EditorActivity) target;
                Bitmap current = ((ActivityEditorBinding) payload).editorDisplay.bitmapCache.current;
                Bitmap bitmap = current != null ? current : activity.sourceBitmap;
                activity.showLoading();
                AppContext.execute(() -> {
                    ContentResolver resolver = activity.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    boolean saved = false;
                    if (uri != null) {
                        try (OutputStream out = resolver.openOutputStream(uri)) {
                            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                        } catch (IOException e) {
                            resolver.delete(uri, null, null);
                        }
                    }
                    boolean success = saved;
                    AppContext.post(() -> activity.onSaveResult(success));
                });
                return;
            }
            case 2:
                // A click on the widget's card reaches the listener set on the widget itself.
                ((View.OnClickListener) payload).onClick((View) target);
                return;
        }
    }
}
