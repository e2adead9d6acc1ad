package ads2;

import org.json.JSONObject;

/**
 * Receives the launch configuration once LaunchDialogLoader has fetched it.
 */
public interface ConfigParser {
    void onConfigReceived(JSONObject config);
}
