/*
 * A retention page shown over the purchase screen's main video. show() is gated by the subscribe
 * manager and a one-shot flag. It sets the try button's text and ClickRouter, tracks the display
 * and pauses the activity's videoPlay player. It then makes the subRetentionSwap container
 * visible, points this page's play view at the default video and starts an endless pulse on the
 * try button. hide() cancels the pulse, resumes the main player, hides the container and calls
 * activity.handleRetention() at once, with no animation. isShowing reads the container's
 * visibility, so that container marks the page as shown.
 */
package com.torvifen.cam.ry.purchase.retention;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdUtils;
import app.dialog.ClickRouter;
import app.launcher.LaunchDialogLoader;
import app.listener.ViewClickListener;
import app.settings.RetentionDialogInfo;
import app.ui.binding.BindingFrameLayout;
import app.video.view.VideoTextureView;
import ads.SubscribeManager;
import media.VideoItem;
import overlay.RetentionOverlay;

import com.torvifen.cam.ry.databinding.WidgetSubRetentionPageSwapBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;

public class SubRetentionSwapPage extends BindingFrameLayout<WidgetSubRetentionPageSwapBinding> implements RetentionOverlay {
    public boolean shown;

    @Override
    public final boolean hide(@NonNull PurchaseActivity activity) {
        if (isShowing(activity)) {
            binding.play.setSource(VideoItem.getDefault().path);

            // pulseSet is assigned in show in the same step that makes the container visible.
            pulseSet.cancel();
            VideoTextureView videoPlay = activity.binding.videoPlay;
            // Any exception from the player, including a null mediaPlayer, is printed and ignored,
            // so the page still hides.
            try {
                videoPlay.mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The container is hidden before handleRetention, so isShowing is already false if
            // that call leads back into hide.
            activity.binding.subRetentionSwap.setVisibility(GONE);

            activity.handleRetention();

            // false means the page was open and has now been closed; true below means nothing was
            // showing.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final boolean show(@NonNull PurchaseActivity activity, @NonNull RetentionDialogInfo info) {
        // shown stays true once set, so the page is offered once per instance.
        if (shown || isShowing(activity)) return false;
        SubscribeManager subscribeManager = LaunchDialogLoader.instance.dataProcessor.subscribeManager;
        if (subscribeManager.canShowSubscribe()) {
            shown = true;
            subscribeManager.recordCancel();

            if (!TextUtils.isEmpty(info.cancelBtnTitle)) {
                binding.tryBtnTxt.setText(info.cancelBtnTitle);
            }
            binding.tryBtn.setOnClickListener(new ClickRouter(activity, info, 1));

            AdUtils.trackSubscribeDisplay(info.cancelId, 8);

            // The main video is paused while this page is up and started again in hide; failures
            // are printed and ignored as there.
            VideoTextureView videoPlay = activity.binding.videoPlay;
            try {
                videoPlay.mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.binding.subRetentionSwap.setVisibility(VISIBLE);

            binding.play.setSource(VideoItem.getDefault().path);

            // play pulse animation
            ObjectAnimator pulseAnimation = ObjectAnimator.ofFloat(binding.tryBtn, View.SCALE_X, 0.95f, 1f);
            pulseAnimation.setDuration(pulseDuration);
            pulseAnimation.setRepeatMode(ValueAnimator.REVERSE);
            pulseAnimation.setRepeatCount(ValueAnimator.INFINITE);

            ObjectAnimator pulseAnimation2 = ObjectAnimator.ofFloat(binding.tryBtn, View.SCALE_Y, 0.95f, 1f);
            pulseAnimation2.setDuration(pulseDuration);
            pulseAnimation2.setRepeatMode(ValueAnimator.REVERSE);
            pulseAnimation2.setRepeatCount(ValueAnimator.INFINITE);

            // Each pass of the scale animators from 0.95 to 1 lasts pulseDuration (500 ms);
            // REVERSE makes a full cycle 1000 ms.
            AnimatorSet pulseSet = new AnimatorSet();
            pulseSet.playTogether(pulseAnimation, pulseAnimation2);
            SubRetentionSwapPage.this.pulseSet = pulseSet;
            pulseSet.setStartDelay(pulseDelay);
            pulseSet.start();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isShowing(@NonNull PurchaseActivity activity) {
        return activity.binding.subRetentionSwap.getVisibility() == VISIBLE;
    }

    public SubRetentionSwapPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindContent(WidgetSubRetentionPageSwapBinding binding) {
        binding.cancelBtn.setOnClickListener(new ViewClickListener(this, 8));
    }

    public AnimatorSet pulseSet;
    public int pulseDuration = 500;
    public long pulseDelay = 100;
}
