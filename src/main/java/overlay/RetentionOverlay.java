package overlay;

import app.settings.RetentionDialogInfo;

import com.torvifen.cam.ry.purchase.PurchaseActivity;

/**
 * A retention overlay of the purchase page, offered once when the user tries to leave.
 */
public interface RetentionOverlay {
    /** Shows the overlay for the style's secondary config; false when it may not (or no longer) show. */
    boolean show(PurchaseActivity activity, RetentionDialogInfo info);

    /** Hides a showing overlay and returns false; true when nothing was showing. */
    boolean hide(PurchaseActivity activity);

    boolean isShowing(PurchaseActivity activity);
}
