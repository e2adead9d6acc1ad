/*
 * Shows download progress as a pie reveal of the selected-item background: the visible wedge
 * starts at the upper left and grows clockwise until, at 100, the whole background shows.
 * setProgress animates toward each new value over 200 ms. While an animation runs, it keeps only
 * the latest requested value to play next.
 */
package com.torvifen.cam.ry.editor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.jallero.cam.ry.R;

import adapter.EffectAdapter;

import anim.ProgressUpdateListener;

public class ContentItemProgressBar extends View {
    public static final int DEFAULT_PROGRESS = 0;

    public RectF bounds;
    public Drawable backgroundDrawable;
    public EffectAdapter adapter;
    public Paint paint;
    public int progress;
    /**
     * -1 means nothing is queued; otherwise it holds the newest target waiting for the running
     * animation to end.
     */
    public int pendingProgress = -1;
    public ValueAnimator progressAnimator;

    public ContentItemProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Bounds and drawable are made once, on the first draw, from the size at that moment. The
        // arc rect extends half the width past each edge so the wedge reaches the corners; a
        // 100-pixel-wide view gets -50 to 150 horizontally.
        if (bounds == null) {
            int offsetInset = getWidth() / 2;
            bounds = new RectF(
                    -offsetInset,
                    -offsetInset,
                    getWidth() + offsetInset,
                    getHeight() + offsetInset
            );

            backgroundDrawable = getResources().getDrawable(R.drawable.background_editor_bottom_content_item_selected, getContext().getTheme());
            backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        if (progress >= 100) {
            backgroundDrawable.draw(canvas);
        } else {
            // The erase runs in an offscreen layer so that DST_OUT removes only the background
            // drawn there, not what lies under the view.
            int saveCount = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            backgroundDrawable.draw(canvas);
            // Cut the part that is not loaded yet out of the background
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // The sweep is negative, so the erased wedge runs counterclockwise from -135 degrees
            // and leaves progress × 3.6 degrees clockwise from there; at 25 it erases 270 degrees
            // and keeps a 90-degree quarter.
            canvas.drawArc(bounds, -135, -(360.0f - progress * 3.6f), true, paint);
            canvas.restoreToCount(saveCount);
        }
    }

    public void setProgress(int progress) {
        // Only one animator runs at a time, going from the current progress to the new value.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(this.progress, progress);
            progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    // The field is cleared before the queued value is replayed, so that call
                    // starts a new animation instead of queueing again.
                    progressAnimator = null;
                    if (pendingProgress != -1) {
                        setProgress(pendingProgress);
                        pendingProgress = -1;
                    }
                }
            });
            progressAnimator.setDuration(200L);
            progressAnimator.start();
        } else {
            // A newer call overwrites any earlier queued value, so intermediate values can be
            // skipped.
            pendingProgress = progress;
        }
    }
}
