/*
 * Handles a user status query result: when the query succeeded, it saves status 3 for VIP or 2
 * otherwise through the billing manager, then logs the result.
 */
package billing;

import app.ads.AdUtils;

import app.dialog.DismissCallbacks;

import app.billing.UserStatusRequest;

/**
 * 查询用户状态的回调，查询成功时更新保存的用户状态。
 * */
public final class VipStatusListener extends UserStatusRequest {

    public final BillingManager billing;
    public final BillingBase.BillingHandler handler;


    public VipStatusListener(BillingManager billing) {
        // The handler is always DismissCallbacks.NOOP_LISTENER; no caller can choose it.
        BillingBase.BillingHandler handler = DismissCallbacks.NOOP_LISTENER;
        this.billing = billing;
        this.handler = handler;
    }

    @Override
    public final void onStatus(boolean isSuccess, boolean isVip, String signStatus) {
        if (isSuccess) {
            int status;
            if (isVip) {
                status = 3;
            } else {
                status = 2;
            }
            billing.updateStatus(status, signStatus);

        }
        AdUtils.logDebug("CAM-purchase", "查询用户状态: isSuccess=" + isSuccess + "， isVip=" + isVip + ", signStatus: " + signStatus);

        // The handler is only null-checked and never called; it just decides whether the second
        // log line is written.
        if (this.handler != null) {
            AdUtils.logDebug("CAM-purchase", "initSDK isSuccess: " + isSuccess);
        }
    }
}
