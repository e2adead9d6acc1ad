package bridge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.torvifen.cam.ry.editor.widget.BitmapProvider;
import com.torvifen.cam.ry.editor.widget.EditorDisplayView;

import java.util.List;

import face.FaceDetector;

/**
 * Between the editor's display and the work done off the main thread: finds the face an effect goes
 * on, and hands each finished effect back to the display on the activity's main thread.
 */
public final class EditorViewBridge {
    public final Activity activity;
    public final EditorDisplayView view;

    public EditorViewBridge(Activity activity, EditorDisplayView view) {
        this.activity = activity;
        this.view = view;
    }

    /** The largest face in the photo, or null when it has none. */
    public Rect findFace(Bitmap bitmap) {
        List<?> faces = FaceDetector.instance.getDetector().detect(bitmap, 1);
        return faces.isEmpty() ? null : (Rect) faces.get(0);
    }

    public void deliver(BitmapProvider task) {
        activity.runOnUiThread(() -> view.onRendered(task));
    }
}
