/*
 * Purchase callback that only stores the billing manager and listener given to its constructor; it
 * adds no behaviour of its own.
 */
package billing;

import purchase.PurchaseListenerBase;

/**
 * 持有支付管理器和监听器的购买回调
 * */
public final class PurchaseRequest extends PurchaseListenerBase {

    public final BillingManager billing;
    public final BillingBase.BillingListener listener;


    public PurchaseRequest(BillingManager billing, BillingBase.BillingListener listener) {
        this.billing = billing;
        this.listener = listener;
    }
}
