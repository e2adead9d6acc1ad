/*
 * Home guide dialog whose try label depends on whether CameraManager is enabled. Its try button
 * opens the guide screen, and binding the content logs a display event.
 */
package guide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.cam.ry.databinding.DialogHomeGuardBinding;

import analytics.Analytics;
import app.dialog.BindingDialog;
import app.camera.state.CameraManager;
import app.listener.ViewClickListener;

public final class HomeGuardDialog extends BindingDialog<DialogHomeGuardBinding> {

    public HomeGuardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindContent(DialogHomeGuardBinding b) {

        b.close.setOnClickListener(new ViewClickListener(this, 5));

        // Enabled camera state shows the "use now" label; otherwise it shows the free-trial label.
        b.tryBtnTxt.setText(CameraManager.instance.isEnabled() ? "立即使用" : "免费试用");
        // The shared listener starts HomeGuideActivity and logs the click.
        b.tryBtn.setOnClickListener(TryGuideClickListener.INSTANCE);

        Analytics.logEvent("home_guide_try_show");
    }

    public static final int DEFAULT_ID = 0;
}
