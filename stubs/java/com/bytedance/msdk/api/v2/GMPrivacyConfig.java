/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk), which no registry here serves: what the
 * app lets the ad networks read from the device. The stand-in network reads nothing.
 */
package com.bytedance.msdk.api.v2;

public class GMPrivacyConfig {
    public boolean isCanUseMacAddress() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }
}
