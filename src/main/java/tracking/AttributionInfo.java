/*
 * Holds the user's attribution state (user type, campaign and media source), loaded from the
 * "track_info" preferences and upgraded from attribution parameters. getInstance builds one shared
 * object on first use. updateUserType overwrites the fields and persists them only when the new
 * type ranks strictly higher, so the stored rank never decreases.
 */
package tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.CommonUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import app.media.PreferenceStore;
import app.ads.AdUtils;
import lifecycle.AppContext;

import util.IntArrayUtil;

import java.util.Map;

public final class AttributionInfo {
    /**
     * 用户类型
     */
    public int userType;
    @Nullable
    public String campaign;
    @Nullable
    public String mediaSource;

    /**
     * Set by the first getInstance call and reused by every later one.
     */
    public static AttributionInfo instance;

    public AttributionInfo() {
        SharedPreferences sharedPreferences = AppContext.getContext()
                .getSharedPreferences("track_info", Context.MODE_PRIVATE);
        // The stored value is the userTypeRank code, not the index; -100 is the default when the key is
        // absent.
        int storedCode = sharedPreferences.getInt("user_type", -100);
        // Falls back to type 1 when the stored code matches no candidate's rank, which includes
        // the absent-key default -100 unless some candidate ranks as -100.
        int type = 1;
        for (int candidate : IntArrayUtil.range(4)) {
            if (CommonUtils.userTypeRank(candidate) == storedCode) {
                type = candidate;
                break;
            }
        }
        userType = type;
        this.campaign = sharedPreferences.getString("campaign", null);
        this.mediaSource = sharedPreferences.getString("media_source", null);
    }

    /**
     * 是否更新了用户类型
     *
     * @param params 参数
     */
    public boolean updateUserType(Map<String, Object> params) {
        int sourceUserType;
        String status = getStringOrDefault(params, "af_status", "organic");
        if (status.equals("organic")) {
            sourceUserType = 2;
        } else {
            sourceUserType = 4;
        }

        AdUtils.logDebug("CAM-Core", "当前用户类型：" + CommonUtils.userTypeName(userType)
                + ", af返回用户类型: " + CommonUtils.userTypeName(sourceUserType));

        // Compares ranks, not raw types: a later "organic" result (type 2) replaces the current
        // type only if 2 ranks strictly higher, and an equal rank keeps the existing values.
        if (CommonUtils.userTypeRank(sourceUserType) > CommonUtils.userTypeRank(userType)) {
            AdUtils.logDebug("CAM-Core", "用户覆盖：" + CommonUtils.userTypeName(sourceUserType));
            userType = sourceUserType;
            // A missing or empty value falls back to an empty campaign and an "organic" media
            // source.
            campaign = getStringOrDefault(params, "campaign_name", "");
            mediaSource = getStringOrDefault(params, "media_source", "organic");
            PreferenceStore preferenceStore = new PreferenceStore("track_info");
            // Stores the rank code rather than the type; the constructor maps it back by searching
            // the candidates for a matching rank.
            preferenceStore.saveAllNow(
                    new Pair<>("user_type", CommonUtils.userTypeRank(userType)),
                    new Pair<>("campaign", campaign),
                    new Pair<>("media_source", mediaSource)
            );
            return true;
        }

        return false;
    }

    public static AttributionInfo getInstance() {
        if (instance == null) {
            instance = new AttributionInfo();
        }
        return instance;
    }

    /**
     * Returns the value's toString, or the default when the key is missing, is mapped to null, or
     * yields an empty string; for example, {"af_status": ""} gives "organic".
     */
    public static String getStringOrDefault(Map<String, Object> params, String key,
                                            String defaultValue) {
        Object value = params.get(key);
        if (value == null) {
            return defaultValue;
        }
        String result = value.toString();
        return result.isEmpty() ? defaultValue : result;
    }
}
