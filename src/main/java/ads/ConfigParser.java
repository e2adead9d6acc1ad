package ads;

import org.json.JSONObject;

/**
 * Receives the launch configuration once LaunchDialogLoader has fetched it.
 */
public interface ConfigParser {
    void onConfigReceived(JSONObject config);
}
