package androidx.lifecycle.track.data.info;

/**
 * The order events; each name is the event it is reported as.
 */
public enum EventSubType {
    DISPLAY("subscribe_display"),
    CLICK("subscribe_click"),
    SUCCESSFUL("subscribe_successful");

    private final String name;

    EventSubType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
