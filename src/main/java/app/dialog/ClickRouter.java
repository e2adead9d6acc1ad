/*
 * Routes a view click to one of three actions chosen by kind, and the required types of first and
 * second depend on that kind. Kind 0 hands a privacy dialog to its listener, and kind 1 starts a
 * subscription with a retention cancel id. Every other value checks the typed test account. Wrong
 * types for a kind fail with ClassCastException only when the view is clicked.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivitySettingsBinding;
import com.torvifen.cam.ry.databinding.DialogSettingsUseAccountChangeBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.settings.SettingsActivity;

import app.account.TestAccountDialog;
import app.camera.state.CameraManager;
import app.media.PreferenceStore;
import app.settings.RetentionDialogInfo;

public final class ClickRouter implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final int kind;

    public ClickRouter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            /*
             * Privacy dialog: forward the click to the listener
             * */
            case 0: {
                ((PrivacyDialogBase.PrivacyListener) second).accept((PrivacyDialogBase) first);
            }
            break;
            /*
             * Subscription page forwarding
             * */
            case 1: {
                ((PurchaseActivity) first).subscribe(((RetentionDialogInfo) second).cancelId);
            }
            break;
            /*
             * Settings page: test account input
             * */
            default: {
                TestAccountDialog testAccountDialog = (TestAccountDialog) first;
                DialogSettingsUseAccountChangeBinding binding = (DialogSettingsUseAccountChangeBinding) second;

                // Whitespace around the input is trimmed, so " abc " matches "abc". Blank input
                // does nothing and leaves the dialog open.
                String text = binding.input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    if (testAccountDialog.testAccount.equals(text)) {
                        // A match enables the camera manager, shows the settings row with the
                        // account, stores it under "test_use_account" and closes the dialog. The
                        // dialog must be a SettingsActivity.UseAccountDialog.
                        CameraManager.instance.enabled = true;
                        Toast.makeText(testAccountDialog.getContext(), R.string.sub_success, Toast.LENGTH_SHORT).show();
                        ((ActivitySettingsBinding) ((SettingsActivity.UseAccountDialog) testAccountDialog).getSettingsActivity().binding).useAccount.setText(text);
                        PreferenceStore.getDefault().saveNow("test_use_account", text);
                        testAccountDialog.dismiss();
                    } else {
                        // A wrong account only shows an error toast, so the user can retry in the
                        // same dialog.
                        Toast.makeText(testAccountDialog.getContext(), "账号错误，请重新测试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
        }

    }
}
