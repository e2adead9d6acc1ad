/*
 * Routes two unrelated callbacks through one wrapped target object. As a privacy-dialog listener
 * it treats the target as an Activity, dismisses the dialog and finishes that activity. As a
 * permission-result callback it treats the target as an AgreementDialogController and starts the
 * SDKs, ignoring which permissions were granted.
 */
package ads;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;



import app.dialog.PrivacyDialogBase;
import app.launcher.AgreementDialogController;

public final class AdCallbackAdapter implements
        ActivityResultCallback,
        PrivacyDialogBase.PrivacyListener {

    /**
     * Cast to a different type by each callback, so it must match whichever callback will fire, or
     * the cast throws.
     */
    public final Object target;

    public AdCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void accept(PrivacyDialogBase dialog) {
        Activity activity = (Activity) target;
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onActivityResult(Object result) {
        ((AgreementDialogController) target).startSdks();
    }
}
