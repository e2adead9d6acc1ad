package ui;

import android.view.View;

import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.settings.SettingsActivity;

/**
 * Click handler chosen by type; the type decides how target is cast.
 * Numbers: 0 SettingsActivity (back); 1 SettingsActivity (subscription row).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public SettingsClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                ((SettingsActivity) target).finish();
                return;
            case 1:
                // Entrance 9: the subscription page opened from settings.
                PurchaseActivity.start((SettingsActivity) target, 9);
                return;
        }
    }
}
