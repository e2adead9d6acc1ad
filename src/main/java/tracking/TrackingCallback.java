package tracking;

/**
 * Listener of the attribution check (app.track.PurchaseVerifier): the device turned out a paid
 * user, or the check failed.
 */
public interface TrackingCallback {

    void onPaidUser();

    void onFailed();
}
