/*
 * Drives the bar's drawn progress from a running animator, one update per frame.
 */
package anim;

import android.animation.ValueAnimator;

import com.torvifen.cam.ry.editor.widget.ContentItemProgressBar;

/**
 * Moves a ContentItemProgressBar along its progress animation.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ContentItemProgressBar bar;

    public ProgressUpdateListener(ContentItemProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a Float value
        // fails this cast.
        bar.progress = (int) animation.getAnimatedValue();
        bar.invalidate();
    }
}
