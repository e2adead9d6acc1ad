package purchase;

import app.billing.QueryPayRequest;

import billing.PurchaseRequest;
import billing.StatusRefreshListener;

import history.OpeningRecord;
import history.OpeningRecordStore;

import lifecycle.AppContext;

import product.ProductInfo;

/**
 * Asks the server whether a paid order went through. A paid one is kept for the refund screen and
 * the user status is refreshed, which tells the listener; anything else is a failure.
 */
public final class TradeRequest extends QueryPayRequest {

    public final PurchaseListener listener;
    public final PurchaseListenerBase.PurchaseResult result;

    public TradeRequest(PurchaseListener listener, PurchaseListenerBase.PurchaseResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void onQueryResult(TradeStatus status) {
        PurchaseRequest request = (PurchaseRequest) listener.request;
        if (status == TradeStatus.TRADE_SUCCESS || status == TradeStatus.TRADE_FINISHED) {
            ProductInfo product = new ProductInfo(request.orderRequest.order, result.detail);
            AppContext.execute(() -> OpeningRecordStore.save(new OpeningRecord(product)));
            new StatusRefreshListener(request.billing, request.listener, product).queryStatus();
        } else {
            request.listener.onInitSuccess();
        }
    }
}
