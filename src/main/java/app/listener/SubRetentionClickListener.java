package app.listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivitySettingsBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.settings.WebActivity;

import guide.RewardVipDialog;
import overlay.RetentionOverlay;

/**
 * Click handler chosen by type; the type decides how target is cast.
 * Numbers: 5 HomeOpenVipsDialog; 6 RewardVipDialog; 9 SubRetentionPage; 10 OpeningRecordActivity;
 * 11 SettingsActivity; 12 SettingsActivity (its binding); 14 VideoFaceSwapDetailActivity;
 * 15 VideoFaceSwapResultActivity; 16 SplashSwapPhotoTipsDialog.
 */
public final class SubRetentionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public SubRetentionClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 5:
                ((Dialog) target).dismiss();
                return;
            case 6:
                // Subscribe instead of watching the ad.
                ((RewardVipDialog) target).openPurchase();
                return;
            case 9:
                // SubRetentionPage cancel: the page slides out, then the purchase page goes on.
                ((RetentionOverlay) target).hide((PurchaseActivity) ((View) target).getContext());
                return;
            case 10:
                // OpeningRecordActivity back.
                ((Activity) target).finish();
                return;
            case 11:
                WebActivity.start((Activity) target,
                        R.string.settings_terms_of_service,
                        "http://api.company.example/app/agree/UseAgreement.html");
                return;
            case 12:
                // Cancel on the customer service panel hides it again.
                ((ActivitySettingsBinding) target).customerServiceLayout.setVisibility(View.GONE);
                return;
            case 14: // VideoFaceSwapDetailActivity back
            case 15: // VideoFaceSwapResultActivity back
                ((Activity) target).finish();
                return;
            case 16:
                // Photo tips close.
                ((Dialog) target).dismiss();
                return;
        }
    }
}
