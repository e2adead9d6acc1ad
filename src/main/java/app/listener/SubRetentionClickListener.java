package app.listener;

import android.view.View;

import com.torvifen.cam.ry.databinding.ActivitySettingsBinding;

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
                ((android.app.Dialog) target).dismiss();
                return;
            case 6:
                // Subscribe instead of watching the ad.
                ((guide.RewardVipDialog) target).refreshRewardView();
                return;
            case 9:
                // SubRetentionPage cancel: the page slides out, then the purchase page goes on.
                ((overlay.RetentionOverlay) target).hide((com.torvifen.cam.ry.purchase.PurchaseActivity) ((View) target).getContext());
                return;
            case 10:
                // OpeningRecordActivity back.
                ((android.app.Activity) target).finish();
                return;
            case 11:
                com.torvifen.cam.ry.settings.WebActivity.start((android.app.Activity) target,
                        com.jallero.cam.ry.R.string.settings_terms_of_service,
                        "http://api.company.example/app/agree/UseAgreement.html");
                return;
            case 12:
                // Cancel on the customer service panel hides it again.
                ((ActivitySettingsBinding) target).customerServiceLayout.setVisibility(View.GONE);
                return;
            case 14: // VideoFaceSwapDetailActivity back
            case 15: // VideoFaceSwapResultActivity back
                ((android.app.Activity) target).finish();
                return;
            case 16:
                // Photo tips close.
                ((android.app.Dialog) target).dismiss();
                return;
        }
    }
}
