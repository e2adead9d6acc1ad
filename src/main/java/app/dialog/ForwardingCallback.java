/*
 * Forwards each callback to the wrapped target. accept goes to a ConfirmDialog.Listener, and
 * onBitmapReady shares through a DiaryBookEditorActivity's helper.
 */
package app.dialog;

import android.graphics.Bitmap;

import com.torvifen.cam.ry.book.DiaryBookEditorActivity;
import com.torvifen.cam.ry.book.widget.DiaryBookSharedLayout;
import com.torvifen.cam.ry.purchase.widget.VideoPlayView;

public final class ForwardingCallback implements ConfirmDialog.Listener, DiaryBookSharedLayout.Callback, VideoPlayView.PlaybackReadyListener {
    /**
     * Must match the type the invoked callback casts to, or that callback throws
     * ClassCastException.
     */
    public final Object target;

    public ForwardingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void accept(ConfirmDialog dialog) {
        ((ConfirmDialog.Listener) target).accept(dialog);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ((DiaryBookEditorActivity) target).shareHelper.shareBitmap(bitmap);
    }

}
