/*
 * Parses the cartoon and hair feature configuration; a null JSON object leaves switcher false and
 * all three ids null, while missing keys give false and empty strings.
 */
package app.settings;

import org.json.JSONObject;

public final class CartoonHairConfig {
    public String oldId;
    public String cartoonId;
    public String hairId;
    public boolean switcher = false;

    public CartoonHairConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        this.switcher = json.optBoolean("switcher");
        this.oldId = json.optString("old_id");
        this.cartoonId = json.optString("cartoon_id");
        this.hairId = json.optString("hair_id");
    }
}
