package app.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvifen.cam.ry.databinding.ActivitySettingsBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.settings.FeedbackActivity;
import com.torvifen.cam.ry.settings.SettingsActivity;
import com.torvifen.cam.ry.swap.SplashSwapActivity;
import com.torvifen.cam.ry.swap.VideoFaceSwapResultActivity;

import app.ads.AdUtils;
import app.camera.state.CameraManager;
import app.dialog.ConfirmDialog;
import guide.HomeOpenVipsDialog;
import lifecycle.AppContext;
import overlay.RetentionOverlay;

/**
 * Click handler chosen by type; the type decides how target and payload are cast.
 * Numbers: 0 ConfirmDialog negative button; 3 HomeOpenVipsDialog; 4 HomeFragment; 5 MaskCoreLayout;
 * 7 SettingsActivity; 8 SettingsActivity (its binding); 9 VideoFaceSwapResultActivity;
 * 10 SplashSwapPhotoTipsDialog.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int type;

    public SecondaryClickListener(Object target, int type) {
        this(target, null, type);
    }

    public SecondaryClickListener(Object target, Object payload, int type) {
        this.target = target;
        this.payload = payload;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                ((ConfirmDialog.Listener) payload).accept((ConfirmDialog) target);
                return;
            case 3: {
                // Upgrade: buy the dialog's product; its BillingListener callbacks end the loading.
                HomeOpenVipsDialog dialog = (HomeOpenVipsDialog) target;
                AdUtils.trackSubscribeClick(dialog.source, dialog.payType);
                dialog.activity.showLoading();
                CameraManager.instance.openEditor(dialog.activity, dialog.source, dialog);
                return;
            }
            case 4: {
                Fragment fragment = (Fragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), SettingsActivity.class));
                return;
            }
            case 5:
                // MaskCoreLayout close.
                ((RetentionOverlay) target).hide((PurchaseActivity) ((View) target).getContext());
                return;
            case 7: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                return;
            }
            case 8:
                // Customer service: shows the contact panel over the settings list.
                ((ActivitySettingsBinding) target).customerServiceLayout.setVisibility(View.VISIBLE);
                return;
            case 9: {
                // Face-swap result: save the video to the gallery.
                VideoFaceSwapResultActivity activity = (VideoFaceSwapResultActivity) target;
                activity.showLoading();
                activity.mediaSaver.save(activity.videoPath);
                return;
            }
            case 10:
                // Photo tips: pick from the gallery.
                ((Dialog) target).dismiss();
                ((SplashSwapActivity) AppContext.getActivity(SplashSwapActivity.class)).imagePicker.launchPicker(true);
                return;
        }
    }
}
