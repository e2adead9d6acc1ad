/*
 * Stateless callback: accept closes the given confirm dialog, and log sends tracking messages to
 * the error or debug log under the "TrackHelper" tag.
 */
package app.dialog;

import androidx.lifecycle.track.utils.LoggerCallbackListener;

import app.ads.AdUtils;
import billing.BillingBase;

public final class DismissCallbacks implements ConfirmDialog.Listener, BillingBase.BillingHandler, LoggerCallbackListener {
    /**
     * All three constants are the same stateless class, so each behaves identically.
     */
    public static final DismissCallbacks DISMISS_LISTENER = new DismissCallbacks();

    public static final DismissCallbacks NOOP_LISTENER = new DismissCallbacks();
    public static final DismissCallbacks LOGGING_LISTENER = new DismissCallbacks();

    @Override
    public void accept(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void log(String message, boolean isError) {
        if (isError) {
            AdUtils.logError("TrackHelper", message);
        } else {
            AdUtils.logDebug("TrackHelper", message);
        }
    }
}
