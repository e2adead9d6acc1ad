/*
 * Span for the privacy-policy phrase. It opens the policy page in WebActivity with the settings
 * privacy-policy title, started from the owning dialog's activity.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.settings.WebActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final PrivacyAgreementDialog owner;

    public PrivacyPolicySpan(PrivacyAgreementDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebActivity.start(owner.activity, R.string.settings_privacy_policy, "http://api.company.example/app/agree/PrivacyPolicy.html");
    }
}
