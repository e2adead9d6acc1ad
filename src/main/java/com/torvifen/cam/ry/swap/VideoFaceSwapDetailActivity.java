/*
 * Lists face swap templates and starts a compose run for the one chosen. Clicking a template
 * stores it in selectedModel and opens the picker. onImagePicked shows the wait and runs a
 * DispatchRunnable with the bitmap off the main thread. openCompose puts the photo and the
 * selected template into AdUtils and starts VideoFaceSwapComposeActivity, which reads them when it
 * binds. previewBitmap holds a pending photo that onResume hands to openCompose when CameraManager
 * is enabled. List playback stops and starts with pause and resume.
 */
package com.torvifen.cam.ry.swap;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import app.camera.state.CameraManager;
import app.ads.AdUtils;
import app.ui.helpers.DispatchRunnable;
import app.listener.SubRetentionClickListener;
import app.media.ImagePicker;

import items.VideoSwapItem;

import com.torvifen.cam.ry.databinding.ActivityHomeVideoFaceSwapDetailBinding;
import com.torvifen.cam.ry.swap.widget.VideoSwapListView;

import lifecycle.AppContext;

public class VideoFaceSwapDetailActivity extends BaseActivity<ActivityHomeVideoFaceSwapDetailBinding> implements VideoSwapListView.OnItemClickListener, ImagePicker.OnImagePicked {
    public static final int DEFAULT_FLAG = 0;
    public ImagePicker imagePicker;
    public VideoSwapItem selectedModel;
    public Bitmap previewBitmap;

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivityHomeVideoFaceSwapDetailBinding bindingIns = (ActivityHomeVideoFaceSwapDetailBinding) binding;
        // The picker is given this screen as both arguments, and picked bitmaps arrive in
        // onImagePicked.
        imagePicker = new ImagePicker(this, this);
        bindingIns.back.setOnClickListener(new SubRetentionClickListener(this, 14));
        String currentId = getIntent().getStringExtra("model_id");
        bindingIns.recycle.setCurrentModelId(currentId);
        bindingIns.recycle.setOnItemClickListener(this);
    }

    /**
     * A template's button: it becomes the selected one and a photo is picked for it.
     */
    @Override
    public final void onItemClick(VideoSwapItem item) {
        selectedModel = item;
        imagePicker.launchPicker(true);
    }

    @Override
    public final void onImagePicked(Bitmap pickedBitmap) {
        // Both a photo and a selected template are needed; otherwise nothing happens and no wait
        // is shown.
        if (pickedBitmap == null || selectedModel == null) return;
        showLoading();
        AppContext.runAsync(new DispatchRunnable(this, pickedBitmap, 6));
    }

    public final void openCompose(Bitmap pickedBitmap) {
        // Both statics are set before startActivity, because the compose screen finishes at once
        // if either is null when it binds.
        AdUtils.swapPhoto = pickedBitmap;
        AdUtils.selectedSwapItem = selectedModel;
        startActivity(new Intent(this, VideoFaceSwapComposeActivity.class));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the item at the current position; onResume plays the item at the same position.
        binding.recycle.pauseAt(binding.recycle.getCurrentPosition());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A pending preview opens compose once, only when CameraManager is enabled. Either way
        // the preview is dropped; without VIP list playback resumes.
        if (previewBitmap != null) {
            if (CameraManager.instance.isEnabled()) {
                openCompose(previewBitmap);
                previewBitmap = null;
                return;
            }
            previewBitmap = null;
        }
        VideoSwapListView listView = binding.recycle;
        int currentPosition = binding.recycle.getCurrentPosition();
        try {
            listView.itemAt(currentPosition).play();
        } catch (Exception e) {
            // no playable item at this position
        }
    }

    @Override
    public final void onDestroy() {
        // Marks the list's preloader released before the base class runs its own teardown.
        binding.recycle.adapter.preloader.released = true;
        super.onDestroy();
        // Drops the selected template and any pending preview so neither is kept after the screen
        // is gone.
        selectedModel = null;
        previewBitmap = null;
    }

}
