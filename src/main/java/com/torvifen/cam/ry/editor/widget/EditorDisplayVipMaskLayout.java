package com.torvifen.cam.ry.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torvifen.cam.ry.databinding.EditorDisplayVipMaskBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;

import ads.AdInstance;
import app.camera.state.CameraManager;
import app.dialog.BaseActivity;
import app.ui.binding.BindingFrameLayout;
import editor.EditorItemModel;

/**
 * Covers the photo while a VIP effect (model) is picked: its blurred preview with two ways to
 * unlock it, a reward ad (rewardAd, its button shown once the ad has loaded when rewards are allowed)
 * or subscribing. The reward's outcome goes to listener.
 */
public class EditorDisplayVipMaskLayout extends BindingFrameLayout<EditorDisplayVipMaskBinding> implements callback.AdLoadListener {
    public EditorItemModel model;
    public RewardListener listener;
    public AdInstance rewardAd;

    public EditorDisplayVipMaskLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorItemModel getModel() {
        return model;
    }

    @Override
    public void bindContent(EditorDisplayVipMaskBinding binding) {
        binding.unlockAds.setOnClickListener(v -> {
            ((BaseActivity<?>) getContext()).showLoading();
            if (!rewardAd.tryShow()) {
                listener.onRewardResult(model, false);
            }
        });
        binding.unlockSub.setOnClickListener(v -> PurchaseActivity.start((BaseActivity<?>) getContext(), 10));
    }

    @Override
    public void onLoadFinish(boolean success, Object result) {
        if (success && (CameraManager.instance.isUnsigned() || model.isReward)) {
            binding.unlockAds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowFinish(boolean success) {
    }

    /** The reward is earned once the shown ad is closed. */
    @Override
    public void onDismiss(boolean isClicked) {
        listener.onRewardResult(model, true);
    }

    @Override
    public void onClick() {
    }

    public interface RewardListener {
        void onRewardResult(EditorItemModel effect, boolean success);
    }
}
