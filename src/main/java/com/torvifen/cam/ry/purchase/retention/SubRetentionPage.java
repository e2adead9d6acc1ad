/*
 * A retention panel that slides upward by its own measured height over the purchase screen. Its
 * showing state comes from the activity's subRetentionBackground view, not from this view. show()
 * is gated by the subscribe manager and a one-shot flag, sets the try button's text and
 * ClickRouter, tracks the display and starts the slide. When the slide ends it shows the
 * background and starts an endless pulse on the try button. hide() slides back, cancels the pulse
 * and hides the background at its start, and calls activity.handleRetention() when the slide back
 * ends.
 */
package com.torvifen.cam.ry.purchase.retention;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import app.listener.SubRetentionClickListener;
import app.settings.RetentionDialogInfo;
import app.ui.binding.BindingFrameLayout;
import ads.SubscribeManager;
import overlay.RetentionOverlay;

import com.torvifen.cam.ry.databinding.WidgetSubRetentionPageBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;

public class SubRetentionPage extends BindingFrameLayout<WidgetSubRetentionPageBinding> implements RetentionOverlay {

    public boolean shown;

    @Override
    public final boolean hide(@NonNull PurchaseActivity activity) {
        if (isShowing(activity)) {
            // Translation 0 returns the panel to its laid-out position, over the same 200 ms as
            // the slide in show.
            animate().translationY(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // pulseSet is assigned in show's end callback, the same callback that makes
                    // the background visible.
                    pulseSet.cancel();
                    // Hiding the background at the start turns isShowing false at once, so a
                    // second hide during the 200 ms slide returns true and starts no second
                    // animation.
                    activity.binding.subRetentionBackground.setVisibility(GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // handleRetention runs only after the panel has finished sliding back.
                    activity.handleRetention();
                }
            }).start();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final boolean show(@NonNull PurchaseActivity activity, @NonNull RetentionDialogInfo info) {
        // shown stays true once set, so the panel is offered once per instance.
        if (shown || isShowing(activity)) return false;
        SubscribeManager subscribeManager = LaunchDialogLoader.instance.dataProcessor.subscribeManager;
        if (subscribeManager.canShowSubscribe()) {
            shown = true;
            subscribeManager.recordCancel();

            if (!TextUtils.isEmpty(info.cancelBtnTitle)) {
                binding.tryBtnTxt.setText(info.cancelBtnTitle);
            }
            // Keeps the default try-button text when cancelBtnTitle is null or empty.
            binding.tryBtn.setOnClickListener(new ClickRouter(activity, info, 1));

            AdUtils.trackSubscribeDisplay(info.cancelId, 8);

            // A panel measured 600 px tall moves up 600 px; if it has not been measured yet the
            // height is 0 and it does not move.
            animate().translationY(-getMeasuredHeight()).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The background appears only once the slide ends, so isShowing stays false
                    // for those 200 ms; the shown flag is what blocks a second show in that
                    // window.
                    activity.binding.subRetentionBackground.setVisibility(VISIBLE);

                    // play pulse animation
                    ObjectAnimator pulseAnimation1 = ObjectAnimator.ofFloat(binding.tryBtn, View.SCALE_X, 0.95f, 1f);
                    // Each pass from 0.95 to 1 takes pulseDuration (500 ms); REVERSE plays it
                    // back, so a full grow-and-shrink cycle is 1000 ms.
                    pulseAnimation1.setDuration(pulseDuration);
                    pulseAnimation1.setRepeatMode(ValueAnimator.REVERSE);
                    pulseAnimation1.setRepeatCount(ValueAnimator.INFINITE);

                    ObjectAnimator pulseAnimation2 = ObjectAnimator.ofFloat(binding.tryBtn, View.SCALE_Y, 0.95f, 1f);
                    pulseAnimation2.setDuration(pulseDuration);
                    pulseAnimation2.setRepeatMode(ValueAnimator.REVERSE);
                    pulseAnimation2.setRepeatCount(ValueAnimator.INFINITE);

                    AnimatorSet pulseSet = new AnimatorSet();
                    pulseSet.playTogether(pulseAnimation1, pulseAnimation2);
                    // Stored in the field so hide can cancel it.
                    SubRetentionPage.this.pulseSet = pulseSet;
                    pulseSet.setStartDelay(pulseDelay);
                    pulseSet.start();
                }
            }).start();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isShowing(@NonNull PurchaseActivity activity) {
        return activity.binding.subRetentionBackground.getVisibility() == VISIBLE;
    }

    public SubRetentionPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindContent(WidgetSubRetentionPageBinding binding) {
        binding.cancelBtn.setOnClickListener(new SubRetentionClickListener(this, 9));
    }

    /**
     * The three fields are read when the pulse is built, so a change affects only later shows.
     */
    public AnimatorSet pulseSet;
    public int pulseDuration = 500;
    public long pulseDelay = 100;
}
