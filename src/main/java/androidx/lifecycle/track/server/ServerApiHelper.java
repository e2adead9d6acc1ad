package androidx.lifecycle.track.server;

/**
 * The body encoding of every trade and track POST. The servers here read plain JSON, so the
 * body is sent as it is.
 */
public final class ServerApiHelper {

    public static String bodyData(String json) {
        return json;
    }
}
