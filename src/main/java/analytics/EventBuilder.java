/*
 * Collects string parameters under fixed keys and logs them with the event's name through
 * Analytics.logEvent; report does the same as send.
 */
package analytics;

import android.support.v4.media.TrackingHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One numbered analytics event: TrackingHelper.getAnalyticsEvent names the code (5
 * "start_page_show_timeout", 8 "dy_fail_code"...), and send/report hands it to Analytics with the
 * parameters set.
 */
public final class EventBuilder {
    public final String name;
    /**
     * Keeps keys in the order they were first set. Setting a key again replaces its value but
     * keeps its place, so setValue then setCode logs value before code.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public EventBuilder(int code) {
        name = TrackingHelper.getAnalyticsEvent(code);
    }

    public void setDebug(String value) {
        params.put("debug", value);
    }

    public void setDuration(String value) {
        params.put("duration", value);
    }

    public void setError(String value) {
        params.put("error", value);
    }

    public void setCode(String value) {
        params.put("code", value);
    }

    public void setValue(String value) {
        params.put("value", value);
    }

    public void setItem(String value) {
        params.put("item", value);
    }

    /**
     * The key is always "param", so a second call overwrites the first.
     */
    public void addParam(String value) {
        params.put("param", value);
    }

    public void send() {
        Analytics.logEvent(name, params);
    }

    public void report() {
        send();
    }
}
