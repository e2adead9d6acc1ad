package purchase;

import app.billing.CreateOrderRequest;
import app.ui.helpers.DispatchRunnable;

import billing.PurchaseRequest;

import com.alipay.sdk.app.PayTask;

import lifecycle.AppContext;

/**
 * The order listener of a purchase: pays the created order with the pay SDK off the main thread and
 * hands the result to DispatchRunnable case 3 on the main thread.
 */
public final class PurchaseListener implements CreateOrderRequest.OrderListener {

    public final PurchaseListenerBase request;

    public PurchaseListener(PurchaseListenerBase request) {
        this.request = request;
    }

    @Override
    public void onOrderCreated(String orderStr) {
        AppContext.runOnBackground(() -> {
            PurchaseListenerBase.PurchaseResult result = new PurchaseListenerBase.PurchaseResult(
                    new PayTask(request.activity).payV2(orderStr, true));
            AppContext.runOnMain(new DispatchRunnable(this, result, 3));
        });
    }

    /** The order could not be created: a failure other than the user's cancel. */
    @Override
    public void onOrderFailed(Exception e) {
        ((PurchaseRequest) request).listener.onInitSuccess();
    }
}
