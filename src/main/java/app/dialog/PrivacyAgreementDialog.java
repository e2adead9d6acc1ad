/*
 * First privacy consent dialog. It makes two bracketed phrases inside config.firstTips open web
 * pages and routes the card click to the listener. Its decline button becomes a ShowExitAppAction,
 * which replaces this dialog with an ExitAppDialog that shares the same info and listener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.DialogPrivacyAgreementBinding;

import app.settings.PrivacyAgreementInfo;

public final class PrivacyAgreementDialog extends PrivacyDialogBase {
    public final Activity activity;
    public final PrivacyAgreementInfo config;
    public final PrivacyListener listener;

    public PrivacyAgreementDialog(Context context, PrivacyAgreementInfo config, Activity activity, PrivacyListener listener) {
        super(context);
        this.config = config;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void bindContent(DialogPrivacyAgreementBinding contentBinding) {
        final SpannableString tips = new SpannableString(config.firstTips);
        // Both phrases must occur in firstTips. Only their first occurrence is linked.
        linkSpan(tips, "《隐私政策》", new PrivacyPolicySpan(this));
        linkSpan(tips, "《用户协议》", new UserAgreementSpan(this));
        contentBinding.msgText.setText(tips);
        // LinkMovementMethod lets taps reach the ClickableSpans. Without it the phrases look like
        // links but do nothing.
        contentBinding.msgText.setMovementMethod(LinkMovementMethod.getInstance());
        contentBinding.msgText.setHintTextColor(Color.TRANSPARENT);
        binding.firstCard.setOnClickListener(new ClickRouter(this, listener, 0));

        setActionButton(R.string.not_agree, new ShowExitAppAction(activity, config, listener));
    }

}
