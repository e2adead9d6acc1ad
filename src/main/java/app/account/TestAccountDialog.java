package app.account;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.cam.ry.databinding.DialogSettingsUseAccountChangeBinding;

import app.dialog.BindingDialog;
import app.dialog.ClickRouter;

/**
 * Asks for the test account; ok hands the input to ClickRouter, which compares it with
 * testAccount.
 */
public class TestAccountDialog extends BindingDialog<DialogSettingsUseAccountChangeBinding> {
    public final String testAccount;

    public TestAccountDialog(@NonNull Context context, String testAccount) {
        super(context);
        this.testAccount = testAccount;
    }

    @Override
    public final void bindContent(DialogSettingsUseAccountChangeBinding binding) {
        binding.close.setOnClickListener(v -> dismiss());
        binding.ok.setOnClickListener(new ClickRouter(this, binding, 2));
    }
}
