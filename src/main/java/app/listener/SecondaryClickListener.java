package app.listener;

import android.view.View;

import com.torvifen.cam.ry.databinding.ActivitySettingsBinding;

import app.dialog2.ConfirmDialog;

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
                guide.HomeOpenVipsDialog dialog = (guide.HomeOpenVipsDialog) target;
                app.ads.AdUtils.trackSubscribeClick(dialog.source, dialog.payType);
                dialog.activity.showLoading();
                app.camera.state.CameraManager.instance.openEditor(dialog.activity, dialog.source, dialog);
                return;
            }
            case 4: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                fragment.startActivity(new android.content.Intent(fragment.requireContext(),
                        com.torvifen.cam.ry.settings.SettingsActivity.class));
                return;
            }
            case 5:
                // MaskCoreLayout close.
                ((overlay.RetentionOverlay) target).hide((com.torvifen.cam.ry.purchase.PurchaseActivity) ((View) target).getContext());
                return;
            case 7: {
                android.app.Activity activity = (android.app.Activity) target;
                activity.startActivity(new android.content.Intent(activity,
                        com.torvifen.cam.ry.settings.FeedbackActivity.class));
                return;
            }
            case 8:
                // Customer service: shows the contact panel over the settings list.
                ((ActivitySettingsBinding) target).customerServiceLayout.setVisibility(View.VISIBLE);
                return;
            case 9: {
                // Face-swap result: save the video to the gallery.
                com.torvifen.cam.ry.swap.VideoFaceSwapResultActivity activity = (com.torvifen.cam.ry.swap.VideoFaceSwapResultActivity) target;
                activity.showLoading();
                activity.mediaSaver.save(activity.videoPath);
                return;
            }
            case 10:
                // Photo tips: pick from the gallery.
                ((android.app.Dialog) target).dismiss();
                ((com.torvifen.cam.ry.swap.SplashSwapActivity) lifecycle.AppContext.getActivity(
                        com.torvifen.cam.ry.swap.SplashSwapActivity.class)).presenter.launchPicker(true);
                return;
        }
    }
}
