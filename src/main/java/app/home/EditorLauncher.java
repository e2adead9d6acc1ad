/*
 * Receives a picked image and saves it in AdUtils.pickedPhoto. It then either opens the editor or
 * first routes through a purchase or unlock dialog, depending on requestType and the chosen
 * template. proceedToEditor lets a dialog resume the flow later, and gateDialogOpen holds it back
 * while the unlock gate is shown.
 */
package app.home;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.state.CameraManager;
import app.ads.AdUtils;
import items.SelectedTemplate;
import app.media.ImagePicker;
import com.torvifen.cam.ry.editor.EditorActivity;
import com.torvifen.cam.ry.purchase.PurchaseActivity;
import guide.GuardProgressDialog;
import lifecycle.AppContext;

/**
 * 请求选择图片后打开编辑器页面
 */
public class EditorLauncher implements ImagePicker.OnImagePicked {
	public ImagePicker picker;
	public int requestType;
	/**
	 * 为 true 时不直接进入编辑器
	 */
	public boolean gateDialogOpen;

	public EditorLauncher(AppCompatActivity activity, int requestType) {
		this.requestType = requestType;

		picker = new ImagePicker(activity, this);
	}

	@Override
	public final void onImagePicked(Bitmap bitmap) {
		// Stored before the null check, so a cancelled pick clears any earlier photo and
		// proceedToEditor then does nothing.
		AdUtils.pickedPhoto = bitmap;
		if (bitmap == null) {
			return;
		}
		// Reset on every new pick so a gate from an earlier image does not block this one.
		gateDialogOpen = false;
		Activity activity = AppContext.currentActivity();
		SelectedTemplate banner = AdUtils.selectedTemplate;

		if (requestType == 3 && !CameraManager.instance.isEnabled()) {
			new GuardProgressDialog(activity){
				@Override
				public final void onAnimationFinished(){

					PurchaseActivity.start(activity, requestType);

				}
			}.show();
		} else if (requestType == 5 && banner != null && banner.item != null && banner.item.isUnlockable()) {

			EditorGateDialog gateDialog=new EditorGateDialog(this,activity, banner,activity);
			gateDialog.show();
		} else {
			onDismiss();
			EditorActivity.start(activity);
		}
	}


	/**
	 * Empty hook that runs just before the editor starts; subclasses override it.
	 */
	public void onDismiss() {

	}

	public final void proceedToEditor() {
		if (gateDialogOpen) {
			return;
		}
		if (AdUtils.pickedPhoto == null || !CameraManager.instance.isEnabled()) {
			return;
		}
		onDismiss();
		EditorActivity.start(AppContext.currentActivity());
	}
}
