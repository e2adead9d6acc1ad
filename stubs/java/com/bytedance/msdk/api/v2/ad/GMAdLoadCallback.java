/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk), which no registry here serves: the
 * outcome of one ad load.
 */
package com.bytedance.msdk.api.v2.ad;

public interface GMAdLoadCallback {
    void onAdLoaded();

    void onAdLoadFail(String error);
}
