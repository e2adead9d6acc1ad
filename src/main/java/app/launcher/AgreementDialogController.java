package app.launcher;

import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Consumer;

import ads.AdManager;
import ads.PermissionRequester;
import app.dialog.PrivacyAgreementDialog;
import app.dialog.PrivacyDialogBase;
import app.listener.SdkInitCallbacks;
import app.media.PreferenceStore;
import app.settings.PrivacyAgreementInfo;

/**
 * First-run privacy agreement: LaunchDialogLoader hands it the agreement texts of the launch
 * config; "agree" (in the agreement or the exit dialog) stores the choice, asks the ad permissions
 * when the config says so, and then starts the SDKs.
 */
public final class AgreementDialogController implements Consumer<PrivacyAgreementInfo>,
        PermissionRequester.PermissionListener, PrivacyDialogBase.PrivacyListener {
    public final AppCompatActivity activity;
    public final SdkInitCallbacks callbacks;
    public final PermissionRequester permissionRequester;
    public PrivacyAgreementInfo info;

    public AgreementDialogController(AppCompatActivity activity, SdkInitCallbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        // Built while the activity is created, as registerForActivityResult requires.
        permissionRequester = new PermissionRequester(activity, this);
    }

    /**
     * Shows the agreement; a config that turns the dialog off starts the SDKs without it.
     */
    @Override
    public void accept(PrivacyAgreementInfo info) {
        this.info = info;
        if (info.isShowDialog) {
            new PrivacyAgreementDialog(activity, info, activity, this).show();
        } else {
            startSdks();
        }
    }

    @Override
    public void accept(PrivacyDialogBase dialog) {
        dialog.dismiss();
        AdManager.INSTANCE.privacyAgreed = true;
        PreferenceStore.getDefault().saveNow("alert_agree", true);
        if (info.isShowAdsPermission) {
            permissionRequester.requestPermissions();
        } else {
            startSdks();
        }
    }

    /**
     * The permissions were answered (or none was asked): the SDKs start.
     */
    public void startSdks() {
        callbacks.initSdks();
    }
}
