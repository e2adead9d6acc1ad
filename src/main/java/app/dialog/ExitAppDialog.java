/*
 * Second, non-cancelable privacy step shown after the user declines the first. It shows
 * config.secondTips and routes the card click to the same PrivacyListener as the first dialog. Its
 * action button, labelled as exiting the app, is handled by an AdCallbackAdapter built on the
 * activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.DialogPrivacyAgreementBinding;

import app.settings.PrivacyAgreementInfo;
import ads.AdCallbackAdapter;

public final class ExitAppDialog extends PrivacyDialogBase {
    public static final int DEFAULT_CODE2 = DEFAULT_CODE;
    public final PrivacyAgreementInfo config;
    public final PrivacyListener listener;
    public final Activity activity;


    public ExitAppDialog(Context context, PrivacyAgreementInfo config, PrivacyListener listener, Activity activity) {
        super(context);
        this.config = config;
        this.listener = listener;
        this.activity = activity;

    }

    @Override
    public final void bindContent(DialogPrivacyAgreementBinding binding) {
        binding.msgText.setText(config.secondTips);
        this.binding.firstCard.setOnClickListener(new ClickRouter(this, listener, 0));
        setActionButton(R.string.exit_app, new AdCallbackAdapter(activity));

    }

}
