package app.listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.swap.SplashSwapActivity;
import com.torvifen.cam.ry.swap.VideoFaceSwapResultActivity;

import lifecycle.AppContext;
import overlay.RetentionOverlay;

/**
 * Click handler chosen by type; the type decides how target is cast.
 * Numbers: 5 HomeGuardDialog; 6 RewardVipDialog; 7 HomeFragment; 8 SubRetentionSwapPage;
 * 9 FeedbackActivity; 10 WebActivity; 12 VideoFaceSwapResultActivity; 13 SplashSwapPhotoTipsDialog.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 5:
            case 6:
                ((Dialog) target).dismiss();
                return;
            case 7:
                // The home toolbar's VIP icon: the purchase page from inside the app.
                PurchaseActivity.start(((Fragment) target).requireActivity(), 7);
                return;
            case 8:
                // SubRetentionSwapPage cancel.
                ((RetentionOverlay) target).hide((PurchaseActivity) ((View) target).getContext());
                return;
            case 9: // FeedbackActivity back
            case 10: // WebActivity back
                ((Activity) target).finish();
                return;
            case 12: {
                // Face-swap result: share the video.
                VideoFaceSwapResultActivity activity = (VideoFaceSwapResultActivity) target;
                activity.showLoading();
                activity.mediaSaver.share(activity.videoPath);
                return;
            }
            case 13:
                // Photo tips: take a photo.
                ((Dialog) target).dismiss();
                ((SplashSwapActivity) AppContext.getActivity(SplashSwapActivity.class)).imagePicker.openCamera();
                return;
        }
    }
}
