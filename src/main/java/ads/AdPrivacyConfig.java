/*
 * Privacy settings for the mediation SDK: MAC address and Wi-Fi state access are turned off, and
 * getMacAddress returns the device OAID instead.
 */
package ads;

import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import tracking.DeviceIdentifiers;

public final class AdPrivacyConfig extends GMPrivacyConfig {
    @Override
    public final boolean isCanUseMacAddress() {
        return false;
    }

    @Override
    public final boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public final String getMacAddress() {
        return DeviceIdentifiers.getOaid();
    }
}
