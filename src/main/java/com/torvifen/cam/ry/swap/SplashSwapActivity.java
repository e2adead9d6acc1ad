/*
 * Lets the user pick a photo for the splash swap while an intro video loops. A click on the next
 * button opens a photo tips dialog. The SplashSwapImagePicker is given this screen as both its
 * listener arguments, and onImagePicked takes the chosen bitmap, shows the wait and runs a
 * SwapPhotoTask off the main thread. excludeSplashBitmap later ends that wait. The video and the
 * button animation stop and start with pause and resume.
 */
package com.torvifen.cam.ry.swap;

import com.jallero.cam.ry.R;
import android.graphics.Bitmap;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import swap.SplashSwapPhotoTipsDialog;
import app.media.ImagePicker;

import com.torvifen.cam.ry.databinding.ActivitySplashSwapBinding;

import lifecycle.AppContext;

import swapflow.SplashSwapImagePicker;

import tasks.SwapPhotoTask;

public class SplashSwapActivity extends BaseActivity<ActivitySplashSwapBinding> implements View.OnClickListener, ImagePicker.OnImagePicked {

    public static final int DEFAULT_FLAG = 0;
    public SplashSwapImagePicker imagePicker;

    @Override
    public void onClick(View v) {
        // Every click registered on this listener opens the tips dialog; in this file only the
        // next button registers it.
        new SplashSwapPhotoTipsDialog(this) {
        }.show();
    }

    @Override
    public final void onImagePicked(Bitmap bitmap) {
        // A null bitmap is ignored, so no wait is shown and no task starts.
        if (bitmap == null) return;
        showLoading();
        AppContext.runAsync(new SwapPhotoTask(this, bitmap, 2));
    }

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivitySplashSwapBinding bindingInstance = (ActivitySplashSwapBinding) binding;
        imagePicker = new SplashSwapImagePicker(this, this, bindingInstance);
        bindingInstance.next.setTitle("立即换装");
        bindingInstance.next.setOnClickListener(this);
        // The URI joins the package's resource scheme with the raw resource id; pause and resume
        // build the same string, so all three calls name the same video.
        bindingInstance.video.play("android.resource://com.jallero.cam.ry/" + R.raw.splash_swap_video);
    }

    /**
     * The picked photo passed or failed the face check: the wait and the permission note go.
     */
    public final void excludeSplashBitmap() {
        hideLoading();
        binding.storeTips.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.next.stopAnimations();
        binding.video.pause("android.resource://com.jallero.cam.ry/" + R.raw.splash_swap_video);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.video.play("android.resource://com.jallero.cam.ry/" + R.raw.splash_swap_video);
        binding.next.startAnimations();
    }

}
