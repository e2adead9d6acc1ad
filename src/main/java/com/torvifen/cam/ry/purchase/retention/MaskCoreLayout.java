/*
 * A full-frame retention overlay for the purchase screen. show() runs only when the subscribe
 * manager allows it and only once per instance; it reveals the view, may hide the close button for
 * a delay, routes clicks on the embedded next widget through ClickRouter and tracks the display.
 * hide() closes only while the close button is visible, then returns control through
 * activity.handleRetention(). setVisibility is overridden so the next widget's animations start
 * and stop with this overlay. binding is created in onFinishInflate, so that must run before show
 * or setOnClickListener.
 */
package com.torvifen.cam.ry.purchase.retention;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdUtils;
import app.dialog.ClickRouter;
import app.launcher.LaunchDialogLoader;
import app.listener.SecondaryClickListener;
import app.settings.RetentionDialogInfo;
import ads.SubscribeManager;
import lifecycle.AppContext;
import overlay.RetentionOverlay;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.WidgetMaskCoreBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;

public class MaskCoreLayout extends FrameLayout implements RetentionOverlay {

    public WidgetMaskCoreBinding binding;
    public boolean shown;

    @Override
    public final boolean show(@NonNull PurchaseActivity activity, @NonNull RetentionDialogInfo info) {
        // A repeat call while visible reports success without recording or tracking again.
        if (getVisibility() == VISIBLE) {
            return true;
        }

        // shown is never reset, so after one hide a later show returns false.
        if (shown) return false;

        SubscribeManager subscribeManager = LaunchDialogLoader.instance.dataProcessor.subscribeManager;
        if (subscribeManager.canShowSubscribe()) {
            shown = true;
            subscribeManager.recordCancel();

            setVisibility(VISIBLE);
            binding.closeButton.setAlpha(info.clsBtnAlpha);
            // clsBtnDelayShow is in seconds: 3 hides the close button, then restores it after 3000
            // ms; 0 or less leaves it visible at once.
            if (info.clsBtnDelayShow > 0) {
                binding.closeButton.setVisibility(GONE);
                AppContext.postDelayed(() -> binding.closeButton.setVisibility(VISIBLE), info.clsBtnDelayShow * 1000);
            }
            // This goes through the overridden setOnClickListener below, so the router lands on
            // nextWidget, not on this layout.
            setOnClickListener(new ClickRouter(activity, info, 1));

            AdUtils.trackSubscribeDisplay(info.cancelId, 8);
            return true;
        } else {
            return false;
        }
    }

    public MaskCoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean hide(@NonNull PurchaseActivity activity) {
        // While visible, hide returns false whether or not it closed; during the close-button
        // delay the call does nothing. It returns true only when already hidden.
        if (getVisibility() == VISIBLE) {
            if (binding.closeButton.getVisibility() == VISIBLE) {
                setVisibility(GONE);
                activity.handleRetention();
            }
        } else {
            return true;
        }

        return false;
    }

    @Override
    public final boolean isShowing(@NonNull PurchaseActivity activity) {
        return getVisibility() == VISIBLE;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Attaches to this layout; all later uses of binding depend on this step.
        binding = WidgetMaskCoreBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.nextWidget.setTitle(R.string.sub_cancel_btn);
        binding.closeButton.setOnClickListener(new SecondaryClickListener(this, 5));
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        binding.nextWidget.setOnClickListener(l);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        WidgetMaskCoreBinding localBinding = binding;
        // If setVisibility runs before onFinishInflate has created binding, only the base
        // visibility changes and the animation step is skipped.
        if (localBinding == null) {
            return;
        }
        if (visibility == VISIBLE) {
            localBinding.nextWidget.startAnimations();
        } else {
            localBinding.nextWidget.stopAnimations();
        }
    }
}
