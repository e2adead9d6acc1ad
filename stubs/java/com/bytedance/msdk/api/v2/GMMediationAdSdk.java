/*
 * Stand-in for the mediation ad SDK's entry point (com.bytedance.msdk), which no registry here
 * serves. initialize() "fetches" the SDK's remote config, which arrives after a short delay on the
 * main thread; ads requested before that wait for it through registerConfigCallback.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class GMMediationAdSdk {
    public static final long CONFIG_DELAY_MS = 300;

    public static boolean configLoaded;
    public static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();

    public static void initialize(Context context, GMPrivacyConfig privacyConfig) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> waiting = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
            for (GMSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        }, CONFIG_DELAY_MS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }
}
