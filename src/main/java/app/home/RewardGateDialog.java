/*
 * Handles the two outcomes of the reward gate for a template. A claimed reward unlocks the
 * template's item and opens the editor, while choosing purchase opens the purchase screen.
 */
package app.home;

import android.content.Context;

import com.torvifen.cam.ry.editor.EditorActivity;
import com.torvifen.cam.ry.purchase.PurchaseActivity;

import guide.RewardVipDialog;
import manager.RewardManager;

/**
 * 开通会员和看广告弹窗
 */
public final class RewardGateDialog extends RewardVipDialog {

    public final EditorGateDialog owner;

    public RewardGateDialog( EditorGateDialog editorGateDialog , Context context) {
        super(context);
        owner = editorGateDialog;
    }

    @Override
    public final void onRewardClaimed() {
        RewardManager.INSTANCE.unlock(owner.banner.item);
        EditorActivity.start(owner.activity);
    }

    @Override
    public final void openPurchase() {

        // The launcher's requestType is passed on unchanged.
        PurchaseActivity.start(owner.activity, owner.launcher.requestType);
    }
}
