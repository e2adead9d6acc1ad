package product;

import org.json.JSONObject;

/**
 * One product of the catalog (GET cn/track/product answers a bare array of these objects). id is
 * what the subscribe page and the config name; sku, cycle, price, type and discount_price go into
 * the order.
 */
public final class ProductItem {

    public final JSONObject json;
    public final String id;
    public final String sku;
    public final String cycle;
    public final String price;
    public final String type;
    public final String discountPrice;

    public ProductItem(JSONObject json) {
        this.json = json;
        this.id = json.optString("id");
        this.sku = json.optString("sku");
        this.cycle = json.optString("cycle");
        this.price = json.optString("price");
        this.type = json.optString("type");
        this.discountPrice = json.optString("discount_price");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
