package analytics;

import android.util.Log;

import androidx.lifecycle.track.AbTestHelper;

import java.util.Collections;
import java.util.Map;

import app.camera.state.CameraManager;
import lifecycle.AppContext;
import tracking.AttributionInfo;

/**
 * The app's analytics facade: each event goes to the Android log under the tag "Analytics".
 * getInstance() answers the user properties the app's checks ask for.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static void logEvent(String name, Map<String, String> params) {
        Log.i("Analytics", name + " " + params);
    }

    public static void logEvent(String name) {
        logEvent(name, Collections.emptyMap());
    }

    public static void onEvent(String name) {
        logEvent(name);
    }

    public static void reportEvent(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    public static void event(String name, String value) {
        logEvent(name, Collections.singletonMap("value", value));
    }

    public static void reportValue(String name, String value) {
        event(name, value);
    }

    /**
     * The attribution says the user came through bought traffic (type 4, "Buy").
     */
    public boolean isPaidUser() {
        return AttributionInfo.getInstance().userType == 4;
    }

    public boolean isNonOrganic() {
        return isPaidUser();
    }

    public String getCampaign() {
        return AttributionInfo.getInstance().campaign;
    }

    /**
     * The user bought a subscription once, whether or not it is still running.
     */
    public boolean isSubscribed() {
        return CameraManager.instance.session.isVip;
    }

    /**
     * The subscription style drawn for this device is one of the video face-swap styles (pln_3,
     * pln_4) that the splash leads into the face-swap flow.
     */
    public boolean isVideoSwap() {
        String style = AbTestHelper.getAbTestId(AppContext.getContext());
        return style.contains("pln_3") || style.contains("pln_4");
    }
}
