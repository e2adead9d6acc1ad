package app.listener;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.torvifen.cam.ry.editor.EditorActivity;
import com.torvifen.cam.ry.home.HomeDetailActivity;

import app.dialog.ConfirmDialog;
import guide.RewardVipDialog;
import lifecycle.AppContext;
import swap.VideoSwapTipsDialog;

/**
 * Click handler chosen by type; the type decides how target and payload are cast.
 * Numbers: 0 ConfirmDialog positive button; 2 EditorActivity; 5 RewardVipDialog; 6 FeedbackActivity;
 * 8 VideoFaceSwapComposeActivity; 9 VideoSwapTipsDialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int type;

    public ActionClickListener(Object target, int type) {
        this(target, null, type);
    }

    public ActionClickListener(Object target, Object payload, int type) {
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
            case 2:
                // The editor's close button leaves as back does (asking first once an effect is applied).
                ((EditorActivity) target).onBackPressed();
                return;
            case 5:
                // Watch a reward ad: loading on the template page until the ad's result comes.
                ((HomeDetailActivity) AppContext.getActivity(HomeDetailActivity.class)).showLoading();
                ((RewardVipDialog) target).rewardAd.prepareLoad(true);
                return;
            case 6: {
                // Feedback send (shown only for a valid form): no feedback server exists, so it
                // thanks the user and closes.
                Activity activity = (Activity) target;
                Toast.makeText(activity, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            case 8:
                // Face-swap compose back button: asks first, as back does.
                ((Activity) target).onBackPressed();
                return;
            case 9: {
                // Face tips "got it": pick another photo.
                VideoSwapTipsDialog dialog = (VideoSwapTipsDialog) target;
                dialog.dismiss();
                dialog.onConfirm();
                return;
            }
        }
    }
}
