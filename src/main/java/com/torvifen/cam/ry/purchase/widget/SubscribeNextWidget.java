/*
 * A call-to-action button that inflates its layout in onFinishInflate and lets callers set its
 * title. It runs two endless animations together: a horizontal nudge of the right icon and a scale
 * pulse of the whole widget. startAnimations and stopAnimations run as a pair, and clicks are
 * taken on rootLayout wrapped in DetailClickListener.
 */
package com.torvifen.cam.ry.purchase.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.DisplayUtils;
import click.DetailClickListener;

import com.torvifen.cam.ry.databinding.WidgetSubscribeBtnNextBinding;

public class SubscribeNextWidget extends FrameLayout {

    public ObjectAnimator shakeAnimator;
    public AnimatorSet pulseSet;
    public WidgetSubscribeBtnNextBinding binding;
    public int pulseDuration = 500;
    public long pulseDelay = 100;

    public void setTitle(int resId) {
        binding.title.setText(resId);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public final void startAnimations() {
        // The baseline is the icon's current translationX; cancel leaves the icon where it
        // stopped, so a later start measures from that point.
        float startPosition = binding.rightIcon.getTranslationX();
        // At a density of 2 this is -20 px: from a start of 0 the icon moves between -20 and 0.
        float direction = -DisplayUtils.dpToPx(10f);
        float endPosition = startPosition + direction;

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rightIcon, View.TRANSLATION_X, endPosition, startPosition);
        animator.setDuration(pulseDuration);
        // With REVERSE each 500 ms pass alternates direction, so one full nudge takes 1000 ms.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(pulseDelay);
        animator.start();
        shakeAnimator = animator;

        // 播放缩放动画
        ObjectAnimator pulseAnimation1 = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.95f, 1f);
        pulseAnimation1.setDuration(pulseDuration);
        pulseAnimation1.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimation1.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator pulseAnimation2 = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.95f, 1f);
        pulseAnimation2.setDuration(pulseDuration);
        pulseAnimation2.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimation2.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet pulseSet = new AnimatorSet();
        pulseSet.playTogether(pulseAnimation1, pulseAnimation2);
        this.pulseSet = pulseSet;
        // Uses the same 100 ms delay as the icon nudge, so both loops begin together.
        pulseSet.setStartDelay(pulseDelay);
        pulseSet.start();
    }

    public final void stopAnimations() {
        // Both fields are null until startAnimations has run, so this requires a prior start.
        shakeAnimator.cancel();
        pulseSet.cancel();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Wraps the caller's listener and sets it on rootLayout, not on this view.
        binding.rootLayout.setOnClickListener(new DetailClickListener(this, l, 2));
    }

    public SubscribeNextWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        binding = WidgetSubscribeBtnNextBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
