package parser;

import android.text.TextUtils;

import app.settings.RetentionDialogInfo;
import app.settings.SubInfo;

import org.json.JSONObject;

public final class SubInfoParser {

    /**
     * One entry of the config's "sub" list; null when it has no name. "weight" (default 1) is how
     * many times the style enters the random pick, "primary_config" is the purchase page and
     * "secondary_config" the retention page.
     */
    public static SubInfo parse(JSONObject json) {
        String name = json.optString("name");
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        JSONObject primary = json.optJSONObject("primary_config");
        JSONObject secondary = json.optJSONObject("secondary_config");
        return new SubInfo(name, json.optInt("weight", 1),
                primary == null ? null : new RetentionDialogInfo(primary),
                secondary == null ? null : new RetentionDialogInfo(secondary));
    }
}
