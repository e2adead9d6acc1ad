/*
 * Shared click handler that opens HomeGuideActivity from the current context and then logs the
 * click.
 */
package guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvifen.cam.ry.home.HomeGuideActivity;

import analytics.Analytics;
import lifecycle.AppContext;

public final class TryGuideClickListener implements View.OnClickListener {

    public static final TryGuideClickListener INSTANCE = new TryGuideClickListener();

    @Override
    public final void onClick(View view) {
        // Any exception is printed and swallowed; the click event is logged only after
        // startActivity returns normally.
        try {
            Context context = AppContext.getCurrentContext();
            Intent intent = new Intent(context, HomeGuideActivity.class);
            context.startActivity(intent);

            Analytics.logEvent("home_guide_try_cli");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
