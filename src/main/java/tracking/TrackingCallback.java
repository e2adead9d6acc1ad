package tracking;

/**
 * Listener of the attribution check (app.track.AttributionVerifier): the device turned out a paid
 * user, or the check failed.
 */
public interface TrackingCallback {

    void onPaidUser();

    void onFailed();
}
