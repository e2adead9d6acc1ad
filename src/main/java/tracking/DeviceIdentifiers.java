/*
 * Supplies device identifiers, each cached in a static field after the first non-empty read.
 * getAndroidId walks a fallback chain: preferences, the system setting, the advertising ID from
 * getGaid, the SIM JSON from getSimIds, and finally a random UUID. Whichever value wins is saved
 * under "AndroidId", so later calls and later processes get the same ID. getOaid and getGaid query
 * DeviceInfo and the Play services provider, swallow any exception and return whatever is cached,
 * possibly null.
 */
package tracking;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import adid.AdvertisingIdProvider;
import adid.GmsAdvertisingIdProvider;
import app.media.PreferenceStore;
import device.DeviceInfo;
import lifecycle.AppContext;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceIdentifiers {

    @Nullable
    public static String androidId;

    @Nullable
    public static String oaid;

    @Nullable
    public static String gaid;

    public static String simIds;

    public static String getAndroidId() {
        // Every source is checked with TextUtils.isEmpty, so an empty string counts the same as
        // null and moves on to the next source.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        androidId = PreferenceStore.getDefault().getString("AndroidId", null);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        try {
            Context context = AppContext.getContext();
            String systemId = null;
            // A failure reading the setting is logged and treated as no value, so the chain
            // continues with the advertising ID.
            try {
                systemId = Settings.System.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            androidId = systemId;
            if (!TextUtils.isEmpty(androidId)) {
                PreferenceStore.getDefault().saveNow("AndroidId", androidId);
                return androidId;
            }
            androidId = getGaid();
            if (!TextUtils.isEmpty(androidId)) {
                PreferenceStore.getDefault().saveNow("AndroidId", androidId);
                return androidId;
            }
            androidId = getSimIds();
            if (!TextUtils.isEmpty(androidId)) {
                PreferenceStore.getDefault().saveNow("AndroidId", androidId);
                return androidId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when every source was empty or an exception was thrown; the UUID is saved
        // so the ID stays stable afterwards.
        androidId = UUID.randomUUID().toString();
        PreferenceStore.getDefault().saveNow("AndroidId", androidId);
        return androidId;
    }

    /**
     * json array string
     */
    public static String getSimIds() {
        // The cache is filled only once at least one SIM entry has a non-empty "id"; until then
        // each call queries DeviceInfo again and returns the still-empty field.
        if (!TextUtils.isEmpty(simIds)) {
            return simIds;
        }
        try {
            boolean hasSim = false;
            JSONArray sim = DeviceInfo.getSimInfo(AppContext.getContext());
            if (sim != null) {
                int length = sim.length();
                if (length > 0) {
                    for (int i = 0; i < length; ++i) {
                        JSONObject simObj = sim.optJSONObject(i);
                        if (simObj == null) {
                            continue;
                        }
                        String id = simObj.optString("id");
                        if (!TextUtils.isEmpty(id)) {
                            hasSim = true;
                            break;
                        }
                    }
                }
            }

            if (hasSim) {
                // The whole array is stored, including entries without an id, as soon as any one
                // entry has one.
                simIds = sim.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return simIds;
    }

    /**
     * get oaid
     */
    public static String getOaid() {
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        try {
            // Whatever DeviceInfo returns is cached, but a null or empty result is queried again
            // on the next call.
            oaid = DeviceInfo.getOaid(AppContext.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }

    public static String getGaid() {
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }
        try {
            Context context = AppContext.getContext();
            AdvertisingIdProvider provider = GmsAdvertisingIdProvider.forContext(context);
            // The ID is read only when the provider reports itself available; otherwise gaid stays
            // unset and the empty value is returned.
            if (provider.isAvailable(context)) {
                gaid = provider.getInfo(context).id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gaid;
    }
}
