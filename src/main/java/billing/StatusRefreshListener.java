/*
 * Handles the result of a user status query. A successful result is saved through the billing
 * manager, the listener is told the product is loaded, and an undecided sign status schedules
 * another task.
 */
package billing;

import app.ads.AdUtils;

import lifecycle.AppContext;

import product.ProductInfo;

import app.billing.UserStatusRequest;

/** 查询用户状态的回调；签约状态未确定时一分钟后再次刷新 */
public final class StatusRefreshListener extends UserStatusRequest {

    public final BillingManager billing;
    public final BillingBase.BillingListener listener;
    public final ProductInfo product;

    public StatusRefreshListener(BillingManager billing, BillingBase.BillingListener listener, ProductInfo product) {
        this.billing = billing;
        this.listener = listener;
        this.product = product;
    }

    @Override
    public final void onStatus(boolean isSuccess, boolean isVip, String signStatus) {
        if (isSuccess) {
            int status;
            // A VIP result maps to status 3, which also sets the stored purchase flag; any other
            // result maps to status 2.
            if (isVip) {
                status = 3;
            } else {
                status = 2;
            }

            billing.updateStatus(status, signStatus);
        }
        // Runs whether or not the query succeeded, so the listener hears back even on failure.
        if (listener != null) {
            listener.onProductLoaded(this.product);
        }
        StringBuilder newBuilder = new StringBuilder();
        newBuilder.append("查询用户状态: isSuccess=");
        newBuilder.append(isSuccess);
        newBuilder.append("， isVip=");
        newBuilder.append(isVip);
        newBuilder.append(", signStatus: ");
        newBuilder.append(signStatus);
        AdUtils.logDebug("CAM-purchase", newBuilder.toString());

        // Any value other than "sign" or "unsign", null included, posts a task built from this
        // object to run after 60000 ms.
        if (!"sign".equals(signStatus) && !"unsign".equals(signStatus)) {
            AdUtils.logDebug("CAM-purchase", "一分钟后继续刷新用户状态");
            AppContext.postDelayed(new androidx.core.widget.b(this, 5), 60000L);
        }
    }
}
