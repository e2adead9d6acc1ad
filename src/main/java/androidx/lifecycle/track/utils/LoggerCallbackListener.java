package androidx.lifecycle.track.utils;

/**
 * Receives the tracking code's log lines.
 */
public interface LoggerCallbackListener {
    void logger(String message, boolean isError);
}
