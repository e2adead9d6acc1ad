/*
 * Asks the trade server for the state of a payment and reports it to the subclass through
 * onQueryResult on the main thread. A server success maps trade_status onto TradeStatus. A server
 * refusal, a network failure or an unparseable body each report UNKOWN, and failures are also
 * logged as a billing analytics event.
 */
package app.billing;

import analytics.Analytics;
import lifecycle.AppContext;
import app.net.DispatchTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class QueryPayRequest extends TradeApiRequest {

    public QueryPayRequest() {
        super("cn/trade/alipay/query");
    }

    public abstract void onQueryResult(TradeStatus success);

    @Override
    public final void onError(Exception e) {
        AppContext.runOnMain(() -> onQueryResult(TradeStatus.UNKOWN));
        Map<String, String> _map = new HashMap<>();
        _map.put("QueryPayResult", e.getLocalizedMessage());
        Analytics.logEvent("billing", _map);
    }

    @Override
    public final void onSuccess(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);

            Runnable runnable;
            if (isSuccess(jsonObject)) {
                String tradeResult = jsonObject.optString("trade_status");
                // The text is compared exactly with each constant's value in declaration order.
                // For example, "TRADE_SUCCESS" gives TRADE_SUCCESS, while a missing field (empty
                // string) or "trade_success" finds no match and stays OTHER.
                TradeStatus status = TradeStatus.OTHER;
                for (TradeStatus value : TradeStatus.values()) {
                    if (value.value.equals(tradeResult)) {
                        status = value;
                        break;
                    }
                }
                runnable = new DispatchTask(this, status, 3);
            } else {
                runnable = () -> onQueryResult(TradeStatus.UNKOWN);
            }
            AppContext.runOnMain(runnable);
        } catch (Exception e) {
            e.printStackTrace();
            onError(new Exception(new StringBuilder("请求或解析失败").append(e.getLocalizedMessage()).toString()));
        }
    }

    public enum TradeStatus {
        OTHER("other"),
        UNKOWN("unkown"),
        WAIT_BUYER_PAY("WAIT_BUYER_PAY"),
        TRADE_CLOSED("TRADE_CLOSED"),
        TRADE_SUCCESS("TRADE_SUCCESS"),
        TRADE_FINISHED("TRADE_FINISHED");

        /**
         * The string compared against trade_status.
         */
        public String value;

        TradeStatus(String value) {
            this.value = value;
        }
    }
}
