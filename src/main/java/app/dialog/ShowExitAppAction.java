/*
 * Decline handler: it closes the current privacy dialog, then shows an ExitAppDialog with the same
 * info and listener. The activity serves as both context and activity, so acceptance still reaches
 * the original listener.
 */
package app.dialog;

import android.app.Activity;

import app.settings.PrivacyAgreementInfo;

public final class ShowExitAppAction implements PrivacyDialogBase.PrivacyListener {
    public final Activity activity;
    public final PrivacyAgreementInfo agreementInfo;
    public final PrivacyDialogBase.PrivacyListener listener;

    public ShowExitAppAction(Activity activity, PrivacyAgreementInfo agreementInfo, PrivacyDialogBase.PrivacyListener listener) {
        this.activity = activity;
        this.agreementInfo = agreementInfo;
        this.listener = listener;
    }

    @Override
    public void accept(PrivacyDialogBase dialog) {
        dialog.dismiss();
        ExitAppDialog exitAppDialog = new ExitAppDialog(activity, agreementInfo, listener, activity);
        exitAppDialog.show();
    }

}
