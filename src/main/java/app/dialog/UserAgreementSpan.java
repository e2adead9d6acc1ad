/*
 * Span for the user-agreement phrase. It opens the agreement page in WebActivity with the
 * terms-of-service title, started from the owning dialog's activity.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.settings.WebActivity;

public final class UserAgreementSpan extends ClickableSpan {
    public final PrivacyAgreementDialog owner;

    public UserAgreementSpan(PrivacyAgreementDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebActivity.start(owner.activity, R.string.settings_terms_of_service, "http://api.company.example/app/agree/UseAgreement.html");
    }
}
