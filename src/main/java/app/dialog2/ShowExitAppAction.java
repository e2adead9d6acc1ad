package app.dialog2;

import android.app.Activity;

import app.settings.PrivacyAgreementInfo;

public final class ShowExitAppAction implements PrivacyDialogBase.PrivacyListener {
    public final Activity activity;
    public final PrivacyAgreementInfo account;
    public final PrivacyDialogBase.PrivacyListener listener;

    public ShowExitAppAction(Activity activity, PrivacyAgreementInfo account, PrivacyDialogBase.PrivacyListener listener) {
        this.activity = activity;
        this.account = account;
        this.listener = listener;
    }

    @Override
    public void accept(PrivacyDialogBase dialog) {

        Activity activity = this.activity;
        PrivacyAgreementInfo account = this.account;
        PrivacyDialogBase.PrivacyListener listener = this.listener;
        dialog.dismiss();
        ExitAppDialog exitAppDialog = new ExitAppDialog(activity, account, listener, activity);
        exitAppDialog.show();
    }

}
