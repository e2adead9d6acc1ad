/*
 * Creates a payment order on the trade server for one product and hands the resulting order
 * string, or the failure, to an OrderListener. submit records the product and posts a JSON body
 * through the base class. The base class then calls onSuccess or onError from its network
 * callback, and each of those posts its result to the main thread; failures are also recorded as a
 * billing analytics event.
 */
package app.billing;

import android.text.TextUtils;

import app.ads.AdUtils;
import analytics.Analytics;
import lifecycle.AppContext;
import app.net.DispatchTask;
import app.net.UiDispatchTask;
import product.ProductItem;
import tracking.DeviceIdentifiers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateOrderRequest extends TradeApiRequest {

    public OrderListener listener;
    public ProductItem order;

    public interface OrderListener {
        void onOrderCreated(String orderStr);

        void onOrderFailed(Exception e);
    }

    public CreateOrderRequest(OrderListener listener) {
        super("cn/trade/alipay/app/pay/period/create");
        this.listener = listener;
    }

    /**
     * Stores the product in order before sending. order_price_dis carries the discount price only
     * when the type is exactly "trial"; any other type, e.g. "month", sends "0".
     */
    public final void submit(ProductItem product) {
        try {
            this.order = product;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", "com.example.camera");
            jsonObject.put("device_id", DeviceIdentifiers.getAndroidId());
            jsonObject.put("order_cycle", order.cycle);
            jsonObject.put("order_price", order.price);
            jsonObject.put("order_sku", order.sku);
            jsonObject.put("order_type", order.type);
            jsonObject.put("order_price_dis", "trial".equals(order.type) ? order.discountPrice : "0");
            postJson(jsonObject);
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public final void onError(Exception e) {
        AdUtils.logDebug("CAM-purchase", "handleFailed: " + e);
        if (listener != null) {
            AppContext.runOnMain(new UiDispatchTask(this, e, 2));
        }
        Map<String, String> _map = new HashMap<>();
        _map.put("CreateOrder", e.getLocalizedMessage());
        Analytics.logEvent("billing", _map);
    }

    @Override
    public final void onSuccess(String body) {
        try {
            JSONObject json = new JSONObject(body);
            if (isSuccess(json)) {
                String signStr = json.optString("order_str");
                // Succeeds only when the server reports success, order_str is non-empty and a
                // listener is set, so a missing listener also takes the error path.
                if (!TextUtils.isEmpty(signStr) && listener != null) {
                    AppContext.runOnMain(new DispatchTask(this, signStr, 2));
                } else {
                    onError(new Exception("请求或解析失败"));
                }
                // Returns so that the fallback error below runs only for a refused status or a
                // parse exception.
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        onError(new Exception("请求或解析失败"));
    }

}
