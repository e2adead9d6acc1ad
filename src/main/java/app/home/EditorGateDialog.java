package app.home;

import android.app.Activity;
import android.content.Context;

import ads.AdInstance;
import app.camera.state.CameraManager;
import items.SelectedTemplate;
import com.torvifen.cam.ry.purchase.PurchaseActivity;
import guide.GuardProgressDialog;

/**
 * 进入编辑器前的解锁弹窗
 */
public final class EditorGateDialog extends GuardProgressDialog {

	public final EditorLauncher launcher;
	public final SelectedTemplate banner;
	public final Activity activity;

	public EditorGateDialog( EditorLauncher editorLauncher, Context context, SelectedTemplate bannerAd, Activity activity) {
		super(context);

		launcher=editorLauncher;
		banner=bannerAd;
		this.activity=activity;
	}

	@Override
	public final void onAnimationFinished() {
		// Outside the unsigned state, a non-reward item goes straight to purchase.
		if (!CameraManager.instance.isUnsigned() && !banner.item.isReward) {
			PurchaseActivity.start(activity, launcher.requestType);
			return;
		}
		RewardGateDialog dialog=new RewardGateDialog(this,activity);
		AdInstance rewardAd = dialog.rewardAd;
		// Shown only when some shows are left: with limit 3 and showCount 3 nothing opens.
		// gateDialogOpen is set first so proceedToEditor does not open the editor while the dialog
		// is up.
		if (rewardAd != null && rewardAd.adConfig.limit - rewardAd.adConfig.showCount > 0) {

			launcher.gateDialogOpen = true;
			dialog.show();
		}
	}
}
