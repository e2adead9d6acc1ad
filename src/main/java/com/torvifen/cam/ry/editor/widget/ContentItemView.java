/*
 * A list cell bound to one effect item; while attached, it listens to the shared DownloadManager
 * and shows or hides its progress bar for download events whose id matches that item.
 */
package com.torvifen.cam.ry.editor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallero.cam.ry.R;

import editor.EditorItemModel;

import manager.DownloadManager;

public class ContentItemView extends ConstraintLayout implements DownloadManager.DownloadListener {

    public EditorItemModel item;
    public ContentItemProgressBar progressBar;

    public ContentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        DownloadManager manager = DownloadManager.INSTANCE;
        // Each item view on screen registers itself once with the shared download manager and
        // filters the events by its item's id; it leaves again when taken off the screen.
        if (!manager.listeners.contains(this)) {
            manager.listeners.add(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DownloadManager.INSTANCE.listeners.remove(this);
    }

    @Override
    public final void onDownloadResult(EditorItemModel bean, boolean success) {
        // Hides the bar on either outcome; events for other items, or events that arrive before
        // item is set, are ignored.
        if (item != null && bean.id.equals(item.id)) {
            progressBar.setVisibility(INVISIBLE);
        }
    }

    @Override
    public final void onDownloadProgress(EditorItemModel bean, int progress) {
        if (item != null && bean.id.equals(item.id)) {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain a ContentItemProgressBar with id progress; the field is null
        // until inflation finishes.
        progressBar = findViewById(R.id.progress);
    }
}
