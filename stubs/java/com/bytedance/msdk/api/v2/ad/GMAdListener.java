/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk), which no registry here serves: what a
 * shown ad reports.
 */
package com.bytedance.msdk.api.v2.ad;

public interface GMAdListener {
    void onAdShow();

    void onAdClick();

    void onAdDismiss();
}
