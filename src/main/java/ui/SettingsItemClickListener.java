package ui;

import android.content.Intent;
import android.view.View;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.settings.OpeningRecordActivity;
import com.torvifen.cam.ry.settings.SettingsActivity;
import com.torvifen.cam.ry.settings.WebActivity;

/**
 * Click handler chosen by type; the type decides how target is cast.
 * Numbers: 0 SettingsActivity (privacy row); 1 SettingsActivity (cancel-subscription row).
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public SettingsItemClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                WebActivity.start((SettingsActivity) target, R.string.settings_privacy_policy,
                        "http://api.company.example/app/agree/PrivacyPolicy.html");
                return;
            case 1:
                // The paid orders, where a refund is requested.
                SettingsActivity activity = (SettingsActivity) target;
                activity.startActivity(new Intent(activity, OpeningRecordActivity.class));
                return;
        }
    }
}
