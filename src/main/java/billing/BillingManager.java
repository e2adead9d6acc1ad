/*
 * Adds product lookup to the stored billing state, searching the catalog's current product list
 * first and its cached list second.
 */
package billing;

import android.content.Context;

import product.ProductItem;

import app.billing.ProductInfoRequest;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 支付管理器：保存用户状态，并在商品列表中查找商品。
 * */
public final class BillingManager extends BillingBase {

    /** 商品目录 */
    public ProductInfoRequest catalog = new ProductInfoRequest();

    /**
     * 先后在两个商品列表中查找指定 ID 的商品
     * */
    public final ProductItem findProduct(String productId) {
        ProductItem product;
        ArrayList<ProductItem> products = this.catalog.products;
        // A null list is skipped; if the same ID is in both lists, the entry in products is
        // returned, and within a list the first match wins.
        if (products != null) {
            Iterator<ProductItem> iterator = products.iterator();
            while (iterator.hasNext()) {
                product = iterator.next();
                if (product.id.equals(productId)) {
                    return product;
                }
            }
        }
        ArrayList<ProductItem> cachedProducts = this.catalog.cachedProducts;
        if (cachedProducts != null) {
            Iterator<ProductItem> iterator = cachedProducts.iterator();

            while (iterator.hasNext()) {
                product = iterator.next();
                if (product.id.equals(productId)) {
                    return product;
                }
            }
        }
        // Returns null when neither list holds the ID or both lists are null.
        return null;
    }

    public BillingManager(Context context) {
        super(context);
    }
}
