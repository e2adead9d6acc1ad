package product;

import purchase.PurchaseListenerBase;

/**
 * A bought product: the catalog item and the pay result's details (trade numbers and amount).
 */
public final class ProductInfo {

    public final ProductItem item;
    public final PurchaseListenerBase.PurchaseResult.Detail details;

    public ProductInfo(ProductItem item, PurchaseListenerBase.PurchaseResult.Detail details) {
        this.item = item;
        this.details = details;
    }

    /** The trade number of the payment. */
    public String getNumber() {
        return details.tradeNo;
    }

    public String getRefundAmount() {
        return details.totalAmount;
    }
}
