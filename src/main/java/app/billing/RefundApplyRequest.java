/*
 * Submits a refund application for the order of an opening record and reports the outcome as a
 * boolean to the subclass on the main thread. apply posts JSON through the base class. A server
 * success reports true, while a server refusal, a parse failure or a network failure reports false
 * and logs a billing analytics event.
 */
package app.billing;

import analytics.Analytics;
import lifecycle.AppContext;
import history.OpeningRecord;
import tracking.DeviceIdentifiers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RefundApplyRequest extends TradeApiRequest {

    public RefundApplyRequest() {
        super("cn/trade/alipay/refund/apply");
    }

    public abstract void onRefundResult(boolean success);

    @Override
    public final void onError(Exception e) {
        AppContext.runOnMain(() -> onRefundResult(false));
        Map<String, String> _map = new HashMap<>();
        _map.put("OrderRefundApply", e.getLocalizedMessage());
        Analytics.logEvent("billing", _map);
    }

    @Override
    public final void onSuccess(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);

            if (isSuccess(jsonObject)) {
                AppContext.runOnMain(() -> onRefundResult(true));
            } else {
                onError(new Exception("请求或解析失败"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(new Exception("请求或解析失败"));
        }
    }

    /**
     * Sends the order's trade number and outTradeNo, its refund amount and the caller's reason. A
     * JSONException while building the body reports false through onError.
     */
    public final void apply(OpeningRecord lastOpeningRecord, String reason) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", "com.example.camera");
            jsonObject.put("device_id", DeviceIdentifiers.getAndroidId());
            jsonObject.put("trade_no", lastOpeningRecord.order.getNumber());
            jsonObject.put("out_trade_no", lastOpeningRecord.order.details.outTradeNo);
            jsonObject.put("refund_amount", lastOpeningRecord.order.getRefundAmount());
            jsonObject.put("refund_reason", reason);
            postJson(jsonObject);
        } catch (JSONException e) {
            onError(e);
        }
    }
}
