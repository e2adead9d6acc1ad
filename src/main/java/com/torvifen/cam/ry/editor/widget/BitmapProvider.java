/*
 * Computes one effect's result for EditorDisplayView and hands the task back through the view's
 * bridge. run() tries the view's memory cache by item id first; on a miss it finds a face, applies
 * the old-effect limit, renders by item type and caches the result. Any failure is recorded in
 * error with bitmap left null. The bridge delivery is reached on every path, so the task is
 * returned whether it hit, rendered, was refused or threw.
 */
package com.torvifen.cam.ry.editor.widget;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.File;
import java.io.IOException;

import app.home.HomeDataSource;
import cache.CancellableTask;
import editor.ArtModelItem;
import editor.EditorItemModel;
import editor.HairItem;
import editor.IntensityItem;
import editor.TemplateItem;
import render.EffectRenderer;

/**
 * One effect applied to the photo, off the main thread: the face check, then the effect drawn from
 * its own file. get() gives the picture, or null with error set.
 */
public final class BitmapProvider implements Runnable, CancellableTask {
    /** "old" effects made so far; HomeDataSource.oldLimit (gpu_request_limit) caps them. */
    public static int oldRequests;

    public final EditorDisplayView view;
    public final Bitmap source;
    public final EditorItemModel item;
    public Bitmap bitmap;
    public EditorDisplayView.ApplyError error;
    public volatile boolean cancelled;

    public BitmapProvider(EditorDisplayView view, Bitmap source, EditorItemModel item) {
        this.view = view;
        this.source = source;
        this.item = item;
    }

    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // A cache hit skips the face check and the limit, so error stays null and oldRequests is
        // not counted.
        bitmap = view.bitmapCache.memoryCache.get(item.id);
        if (bitmap == null) {
            try {
                Rect face = view.bridge.findFace(source);
                if (face == null) {
                    error = EditorDisplayView.ApplyError.NO_FACE;
                } else if (item instanceof IntensityItem && ++oldRequests > HomeDataSource.instance.oldLimit) {
                    // oldRequests is raised before the comparison and only for intensity items
                    // that got past the face check, so with oldLimit 3 the fourth such request is
                    // refused, and refused ones still count.
                    error = EditorDisplayView.ApplyError.OverLimit;
                } else {
                    bitmap = render(face);
                    view.bitmapCache.memoryCache.put(item.id, bitmap);
                }
            } catch (Exception e) {
                error = EditorDisplayView.ApplyError.ERROR;
            }
        }
        // Runs after a hit, a render, a refusal or a caught exception alike, so the receiver
        // always gets this task back.
        view.bridge.deliver(this);
    }

    private Bitmap render(Rect face) throws IOException {
        if (item instanceof TemplateItem) {
            return EffectRenderer.template(source, face, new File(item.getFilePath()));
        }
        if (item instanceof HairItem) {
            return EffectRenderer.hair(source, face, new File(item.getFilePath()));
        }
        if (item instanceof ArtModelItem) {
            return EffectRenderer.artModel(source, new File(item.getFilePath()));
        }
        // Anything not a template, hair or art model item is cast to IntensityItem here; the art
        // model path ignores the face rectangle.
        return EffectRenderer.old(source, (float) ((IntensityItem) item).intensity);
    }
}
