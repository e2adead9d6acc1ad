package com.torvifen.cam.ry.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.torvifen.cam.ry.databinding.WidgetEditorDisplayBinding;
import com.torvifen.cam.ry.editor.EditorActivity;

import app.ui.binding.BindingFrameLayout;
import app.ui.helpers.DispatchRunnable;
import bridge.EditorViewBridge;
import cache.BitmapCache;
import editor.EditorItemModel;
import editor.HairItem;
import editor.TemplateItem;
import lifecycle.AppContext;

/**
 * Shows the photo and applies effects to it. An effect is worked out off the main thread by a
 * BitmapProvider, one at a time (later ones wait in the cache's pendingTasks); its result shows in
 * imageView, which is the template or hair layer for those effects and the photo itself otherwise,
 * and the host is told through onApplyResult.
 */
public class EditorDisplayView extends BindingFrameLayout<WidgetEditorDisplayBinding> {
    public EditorActivity host;
    public EditorViewBridge bridge;
    public final BitmapCache bitmapCache = new BitmapCache();
    public EditorItemModel appliedItem;
    public EditorImageView imageView;

    public EditorDisplayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindContent(WidgetEditorDisplayBinding binding) {
        imageView = binding.originalImage;
    }

    public void apply(Bitmap source, EditorItemModel item) {
        BitmapProvider task = new BitmapProvider(this, source, item);
        synchronized (bitmapCache.lock) {
            if (bitmapCache.runningTask != null) {
                bitmapCache.pendingTasks.add(task);
                return;
            }
            bitmapCache.runningTask = task;
        }
        AppContext.execute(task);
    }

    /** Main thread: a BitmapProvider has finished; the next waiting one starts. */
    public void onRendered(BitmapProvider task) {
        BitmapProvider next;
        synchronized (bitmapCache.lock) {
            if (task.cancelled) {
                return;
            }
            if (task.bitmap != null) {
                bitmapCache.current = task.bitmap;
            }
            next = bitmapCache.pendingTasks.isEmpty() ? null : (BitmapProvider) bitmapCache.pendingTasks.remove(0);
            bitmapCache.runningTask = next;
        }
        if (next != null) {
            AppContext.execute(next);
        }
        if (task.bitmap != null) {
            appliedItem = task.item;
            binding.templateDisplay.setBitmap(null);
            binding.hairDisplay.setBitmap(null);
            imageView = task.item instanceof TemplateItem ? binding.templateDisplay
                    : task.item instanceof HairItem ? binding.hairDisplay : binding.originalImage;
            AppContext.post(new DispatchRunnable(this, task, 2));
        }
        host.onApplyResult(task.bitmap != null ? task.item : null, task.error);
    }

    public enum ApplyError {
        NO_FACE, OverLimit, ERROR
    }
}
