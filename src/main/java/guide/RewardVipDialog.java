/*
 * Dialog that offers an unlock through a rewarded ad or a subscription. The constructor requests
 * the home reward ad and passes this dialog as the result listener through RewardAdCallback. A
 * rewarded result closes the dialog and calls the subclass's onRewardClaimed, and the tip shows
 * how many ad views remain today.
 */
package guide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.cam.ry.databinding.DialogHomeRewardVipBinding;
import com.torvifen.cam.ry.home.HomeDetailActivity;

import ads.model.AdPlacement;
import ads.AdInstance;
import ads.AdManager;
import app.dialog.BindingDialog;
import lifecycle.AppContext;
import app.listener.ActionClickListener;
import app.listener.SubRetentionClickListener;
import app.listener.ViewClickListener;
import reward.ResultListener;
import reward.RewardAdCallback;

public abstract class RewardVipDialog extends BindingDialog<DialogHomeRewardVipBinding> implements ResultListener {

    /*
     * 奖励广告
     * */
    public AdInstance rewardAd;

    public RewardVipDialog(@NonNull Context context) {
        super(context);

        // bindContent checks this for null, and when it is null no tip text or button listeners
        // are set.
        rewardAd =
            AdManager.INSTANCE.requestAd(AdPlacement.REWARD_HOME, new RewardAdCallback(this));

    }

    @Override
    public final void onResult(boolean rewarded) {
        // Hides the loading indicator of HomeDetailActivity when one is found, whatever the
        // result.
        HomeDetailActivity detailActivity = (HomeDetailActivity) AppContext.getActivity(HomeDetailActivity.class);
        if (detailActivity != null) {
            detailActivity.hideLoading();
        }

        // Only a rewarded result dismisses the dialog and grants the reward; otherwise the dialog
        // stays open.
        if (rewarded) {
            dismiss();
            // 解锁功能
            onRewardClaimed();
        }
    }

    public abstract void onRewardClaimed();

    @Override
    public final void bindContent(DialogHomeRewardVipBinding b) {

        if (rewardAd != null) {
            // Remaining count is the configured limit minus shows so far; for example, limit 3 and
            // showCount 1 show 2 chances left today.
            int remainCount = rewardAd.adConfig.limit - rewardAd.adConfig.showCount;
            b.tips.setText(new StringBuilder().append("今日剩余").append(remainCount).append("次机会").toString());

            b.close.setOnClickListener(new ViewClickListener(this, 6));
            b.unlockAds.setOnClickListener(new ActionClickListener(this, 5));
            b.unlockSub.setOnClickListener(new SubRetentionClickListener(this, 6));
        }
    }

    public abstract void openPurchase();

    public static final int DEFAULT_ID = 0;
}
