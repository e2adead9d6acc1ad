package tracking;

/**
 * Listener with paired start and stop callbacks.
 */
public interface TrackingCallback {

    void onStart();

    void onStop();
}
