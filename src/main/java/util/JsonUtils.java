package util;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * The response's "data" array, or null when it has none.
     */
    public static JSONArray getDataArray(JSONObject json) {
        return json.optJSONArray("data");
    }
}
