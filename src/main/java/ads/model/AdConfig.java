package ads.model;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

import app.ads.AdUtils;

/**
 * The "ads" part of the launch configuration: the ad switch, the daily click limit and each
 * placement's unit ids, interval and show limit. Unit ids are listed by name under a placement's
 * "units" and resolved through the top-level "units" map.
 */
public final class AdConfig {
    public boolean enabled;
    /** Clicks allowed within 24 hours before no more ads are requested. */
    public int clickLimit;
    public Map<AdPlacement, AdsInfoModel> placements = new EnumMap<>(AdPlacement.class);

    public AdConfig(JSONObject json) {
        enabled = json.optBoolean("enabled");
        clickLimit = json.optInt("limit");
        JSONObject unitIds = json.optJSONObject("units");
        JSONObject configs = json.optJSONObject("placements");
        for (AdPlacement placement : AdPlacement.values()) {
            JSONObject config = configs == null ? null : configs.optJSONObject(placement.key);
            AdsInfoModel info = config == null || unitIds == null ? null
                    : AdUtils.parseAdsInfo(placement, "units", config, unitIds);
            if (info != null) {
                placements.put(placement, info);
            }
        }
    }
}
