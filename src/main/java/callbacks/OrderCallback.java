/*
 * Waits for a product list and then sends the order for the one product whose id matches. A null
 * list or one without that id sends an error to the same order request instead.
 */
package callbacks;

import app.billing.CreateOrderRequest;
import app.billing.ProductInfoRequest;

import java.util.List;

import product.ProductItem;

/**
 * Creates the order once the product list has loaded; a product the list lacks fails the order.
 */
public final class OrderCallback implements ProductInfoRequest.ProductListener {

    public final CreateOrderRequest orderRequest;
    public final String productId;

    public OrderCallback(CreateOrderRequest orderRequest, String productId) {
        this.orderRequest = orderRequest;
        this.productId = productId;
    }

    @Override
    public void onProductsLoaded(List<ProductItem> products) {
        if (products != null) {
            for (ProductItem product : products) {
                if (product.id.equals(productId)) {
                    orderRequest.submit(product);
                    // Returning on the first match means a list with a repeated id submits the
                    // order only once.
                    return;
                }
            }
        }
        // Reached for a null list and for a list without the id. For example, a missing
        // "vip_month" gives the message "product not found: vip_month".
        orderRequest.onError(new Exception("product not found: " + productId));
    }
}
