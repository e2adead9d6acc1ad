package androidx.lifecycle.track.utils;

/**
 * Receives the tracking code's log lines.
 */
public interface LoggerCallbackListener {
    void log(String message, boolean isError);
}
