/*
 * Plays the chosen template's video while FaceSwapComposeTask merges the held photo into it, with
 * progress shown on the bar, its text and the tips view. onBindView finishes at once unless both
 * AdUtils.swapPhoto and AdUtils.selectedSwapItem are set. onDestroy clears both, so each compose
 * run needs openCompose in the detail screen to set them again. Back goes through an exit
 * confirmation dialog instead of closing directly.
 */
package com.torvifen.cam.ry.swap;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import app.dialog.DialogAction;
import app.dialog.ExitConfirmDialog;
import app.ads.AdUtils;
import app.listener.ActionClickListener;

import swapflow.FaceSwapComposeTask;

import com.torvifen.cam.ry.databinding.ActivityFaceSwapComposeBinding;

/**
 * Composes a face swap from AdUtils.swapPhoto and the template in AdUtils.selectedSwapItem. Both
 * are set by VideoFaceSwapDetailActivity.openCompose.
 */
public class VideoFaceSwapComposeActivity extends BaseActivity<ActivityFaceSwapComposeBinding> {

    public static final int DEFAULT_FLAG = 0;
    public FaceSwapComposeTask swapController;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The task may still be working, so its running flag is lowered before the reference is
        // dropped.
        if (swapController != null) {
            swapController.running = false;
        }
        swapController = null;
        // Clearing the shared photo and template here ties them to this screen's lifetime.
        AdUtils.swapPhoto = null;
        AdUtils.selectedSwapItem = null;
    }

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivityFaceSwapComposeBinding bindingIns = (ActivityFaceSwapComposeBinding) binding;
        if (AdUtils.selectedSwapItem == null || AdUtils.swapPhoto == null) {
            finish();
        } else {
            bindingIns.back.setOnClickListener(new ActionClickListener(this, 8));
            // The preview plays the template's videoUrl, while compose below identifies the
            // template by its id.
            bindingIns.play.play(AdUtils.selectedSwapItem.videoUrl);
            swapController = new FaceSwapComposeTask(this, bindingIns.progressBar, bindingIns.progressBarTxt, bindingIns.tips);
            swapController.compose(AdUtils.swapPhoto, AdUtils.selectedSwapItem.id);
        }
    }

    @Override
    public final void onBackPressed() {
        // The dialog replaces the default back handling, so back never closes the screen by
        // itself.
        new ExitConfirmDialog(this, new DialogAction(this, 3)).show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // selectedSwapItem can be null here after onDestroy or a failed start. The catch keeps pause
        // and resume from throwing in that case.
        try {
            binding.play.pause(AdUtils.selectedSwapItem.videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            binding.play.play(AdUtils.selectedSwapItem.videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
