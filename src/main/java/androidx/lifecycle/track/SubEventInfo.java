/*
 * Specialises the event for orders. Ten order fields plus any custom pairs are collected into one
 * JSON object, which becomes the event's properties just before the parent builds the payload.
 * addProperty writes at once, but the order fields are only copied in inside toPayload. So when an
 * order field and a custom pair share a key, the order field's value wins.
 */
package androidx.lifecycle.track;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class SubEventInfo extends EventInfo {

    public String orderNo;
    public String orderSku;
    public String orderTitle;
    public String orderType;
    public String orderStatus;
    public String orderCycle;
    public String orderPrice;
    public String orderCurrency;
    public String orderPurchaseTime;
    public String orderEntrance;
    /**
     * Shared by addProperty and buildJson and never cleared, so entries from an earlier toPayload
     * call remain in later ones.
     */
    private JSONObject extraJson = new JSONObject();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SubEventInfo{properties=");
        builder.append(properties);
        builder.append(", oder_no='");
        builder.append(orderNo).append('\'').append(", order_sku='");
        builder.append(orderSku).append('\'').append(", order_title='");
        builder.append(orderTitle).append('\'').append(", order_type='");
        builder.append(orderType).append('\'').append(", order_status='");
        builder.append(orderStatus).append('\'').append(", order_cycle='");
        builder.append(orderCycle).append('\'').append(", order_price='");
        builder.append(orderPrice).append('\'').append(", order_currency='");
        builder.append(orderCurrency).append('\'').append(", order_purchase_time='");
        builder.append(orderPurchaseTime).append('\'').append(", order_entra='");
        builder.append(orderEntrance).append('\'').append(", jsonObject=");
        return builder.append(extraJson).append('}').toString();
    }

    /**
     * Properties start as null; toPayload replaces them with the built object.
     */
    public SubEventInfo(Context context, String deviceId, String abTest, String event) {
        super(context, deviceId, abTest, event, null);



    }

    private JSONObject buildJson() {

        addProperty("order_no", orderNo);
        addProperty("order_sku", orderSku);
        addProperty("order_title", orderTitle);
        addProperty("order_type", orderType);
        addProperty("order_status", orderStatus);
        addProperty("order_cycle", orderCycle);
        addProperty("order_price", orderPrice);
        addProperty("order_currency", orderCurrency);
        addProperty("order_purchase_time", orderPurchaseTime);
        addProperty("order_entra", orderEntrance);

        return extraJson;
    }

    public void addProperty(String key, String value) {

        // Empty or null values and keys are dropped silently, so an unset order field never
        // appears in the payload.
        if (TextUtils.isEmpty(value))return;

        if (TextUtils.isEmpty(key))return;
        try {
            extraJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Pair<String, JSONObject> toPayload() {
        // Properties is non-null from here on, so the payload carries a properties key even when
        // no field or pair was set.
        properties=buildJson();
        return super.toPayload();
    }
}
