/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk), which no registry here serves: told once
 * the SDK's remote config has loaded, after which ads can be requested.
 */
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
