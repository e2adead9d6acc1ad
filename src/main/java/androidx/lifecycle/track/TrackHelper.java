package androidx.lifecycle.track;

import androidx.lifecycle.track.data.info.EventSubInfo;
import androidx.lifecycle.track.data.info.EventSubType;

import java.util.Map;

import org.json.JSONObject;

import app.dialog.DismissCallbacks;
import lifecycle.AppContext;
import tracking.DeviceIdentifiers;

/**
 * The app's event tracking: events and order events are built for this device and uploaded by
 * one EventServiceHelper.
 */
public final class TrackHelper {
    public static TrackHelper instance;

    public final EventServiceHelper service = new EventServiceHelper(AppContext.getContext(),
            DeviceIdentifiers.getAndroidId(), DismissCallbacks.LOGGING_LISTENER);

    public static synchronized TrackHelper getInstance() {
        if (instance == null) {
            instance = new TrackHelper();
        }
        return instance;
    }

    public void event(String name, JSONObject properties) {
        service.upload(new EventInfo(service.context, service.deviceId,
                AbTestHelper.getAbTestId(service.context), name, properties));
    }

    public EventSubInfo editEventSub(EventSubType type) {
        return new EventSubInfo(service, type);
    }

    /**
     * Reports the attribution the verify server returned (af_status, campaign_name,
     * media_source...).
     */
    public void updateAfInfo(Map<String, Object> afInfo) {
        event("af_info", new JSONObject(afInfo));
    }
}
