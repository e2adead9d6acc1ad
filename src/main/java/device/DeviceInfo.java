package device;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Device identifiers beyond ANDROID_ID.
 */
public final class DeviceInfo {

    /**
     * One entry per active SIM: {"id": ICCID, "slot", "carrier"}. Needs READ_PHONE_STATE, and
     * throws SecurityException without it.
     */
    public static JSONArray getSimInfo(Context context) throws Exception {
        JSONArray sims = new JSONArray();
        SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
        if (manager == null || manager.getActiveSubscriptionInfoList() == null) {
            return sims;
        }
        for (SubscriptionInfo info : manager.getActiveSubscriptionInfoList()) {
            sims.put(new JSONObject().put("id", info.getIccId()).put("slot", info.getSimSlotIndex())
                    .put("carrier", String.valueOf(info.getCarrierName())));
        }
        return sims;
    }

    /**
     * The OAID comes from the phone makers' identifier service through the MSA SDK, which can't
     * be had here, so there is none.
     */
    public static String getOaid(Context context) {
        return null;
    }
}
