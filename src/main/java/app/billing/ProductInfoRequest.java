/*
 * Loads the product catalogue from the server and falls back to the last parsed response saved in
 * the app cache directory. loadProducts starts a GET on a background thread unless a list is
 * already held or a load is running. onSuccess parses and caches the body, and onError reads and
 * parses the cached copy. Both deliver the list to the listener on the main thread and clear
 * loading.
 */
package app.billing;

import android.text.TextUtils;

import analytics.Analytics;
import lifecycle.AppContext;
import app.media.FileUtils;
import product.ProductItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoRequest extends TradeApiRequest {

    public ArrayList<ProductItem> products;
    public ArrayList<ProductItem> cachedProducts;
    public File cacheFile = new File(AppContext.getContext().getCacheDir(), "query_product_info.data");
    public ProductListener listener;
    public boolean loading;

    public interface ProductListener {
        void onProductsLoaded(List<ProductItem> products);
    }

    public ProductInfoRequest() {
        super("cn/track/product");
    }

    @Override
    public final void onError(Exception e) {
        // If the cached text is empty or cannot be parsed, parseProducts gives null and the
        // listener receives null.
        cachedProducts = (ArrayList<ProductItem>) parseProducts(FileUtils.readFileToString(cacheFile.getPath()));
        if (listener != null) {
            AppContext.runOnMain(() -> listener.onProductsLoaded(cachedProducts));
        }
        loading = false;
        Map<String, String> _map = new HashMap<>();
        _map.put("QueryProductInfo", e.getLocalizedMessage());
        Analytics.logEvent("billing", _map);
    }

    @Override
    public final void onSuccess(String body) {
        List<ProductItem> items = parseProducts(body);

        products = (ArrayList<ProductItem>) items;

        // Only a body that parsed is written, so an unparseable response never replaces the cached
        // copy. An empty JSON array parses to an empty list and is cached.
        if (items != null) {
            FileUtils.writeBytesToFile(body.getBytes(), cacheFile.getPath());
        }

        if (listener != null) {
            AppContext.runOnMain(() -> listener.onProductsLoaded(products));
        }
        loading = false;
    }

    public final List<ProductItem> parseProducts(String body) {
        try {
            // Null or empty text gives null, as does any parse failure. Otherwise each array
            // element becomes one ProductItem, kept in array order.
            if (TextUtils.isEmpty(body)) return null;

            ArrayList<ProductItem> itemList = new ArrayList<>();

            JSONArray list = new JSONArray(body);
            for (int i = 0; i < list.length(); i++) {
                JSONObject product = list.optJSONObject(i);
                ProductItem item = new ProductItem(product);
                itemList.add(item);
            }
            return itemList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void loadProducts() {
        // A held list is delivered at once on the calling thread, but only when a listener is set;
        // without one the method goes on to fetch.
        if (products != null && listener != null) {
            listener.onProductsLoaded(products);
            return;
        }

        // loading stops a second call from starting another request until the current one
        // finishes.
        if (loading) return;
        loading = true;
        AppContext.runOnBackground(() -> fetch(new HashMap<>()));
    }

}
