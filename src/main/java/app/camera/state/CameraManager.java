/*
 * Wraps a shared BillingManager session behind a single static instance. It reports whether the
 * feature is enabled or the session is unsigned. It starts a purchase by building a
 * PurchaseRequest for the session and submitting its order, either at once or after product info
 * has been loaded.
 */
package app.camera.state;

import android.app.Activity;

import billing.BillingBase;
import billing.BillingManager;
import billing.PurchaseRequest;

import app.billing.CreateOrderRequest;
import app.billing.ProductInfoRequest;

import purchase.PurchaseListenerBase;

import product.ProductItem;

import callbacks.OrderCallback;

public final class CameraManager {
    public static final CameraManager instance = new CameraManager();
    public BillingManager session;
    public boolean enabled;

    public final boolean isEnabled() {
        // True when the local flag is set or the session's userStatus equals 3; session must be
        // assigned before any of these methods is called.
        return enabled || (session.userStatus == 3);
    }

    public final void openEditor(Activity activity, String productId, BillingBase.BillingListener listener) {
        BillingManager billing = this.session;
        PurchaseListenerBase request = new PurchaseRequest(billing, listener);
        ProductItem product = billing.findProduct(productId);
        request.activity = activity;
        // The order request belongs to the new PurchaseRequest, whose activity is set first, so
        // both paths below submit through the same request.
        CreateOrderRequest orderRequest = request.orderRequest;
        if (product != null) {
            orderRequest.submit(product);
        } else {
            // Product not known yet: fetch it first, then create the order
            ProductInfoRequest infoRequest = new ProductInfoRequest();
            infoRequest.listener = new OrderCallback(orderRequest, productId);
            infoRequest.loadProducts();
        }
    }


    public final boolean isUnsigned() {
        return "unsign".equals(this.session.signStatus);
    }

}
