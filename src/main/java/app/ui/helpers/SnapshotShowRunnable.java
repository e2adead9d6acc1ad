/*
 * Finishes the snapshot handoff: it hides the shared layout, which as INVISIBLE still keeps its
 * space in layout, and then passes the already drawn bitmap to the callback.
 */
package app.ui.helpers;

import android.graphics.Bitmap;
import android.view.View;

import com.torvifen.cam.ry.book.widget.DiaryBookSharedLayout;

public final class SnapshotShowRunnable implements Runnable {
    public final DiaryBookSharedLayout view;
    public final DiaryBookSharedLayout.Callback callback;
    public final Bitmap snapshot;

    public SnapshotShowRunnable(DiaryBookSharedLayout view, DiaryBookSharedLayout.Callback callback, Bitmap snapshot) {
        this.view = view;
        this.callback = callback;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        view.setVisibility(View.INVISIBLE);
        callback.onBitmapReady(snapshot);
    }
}
