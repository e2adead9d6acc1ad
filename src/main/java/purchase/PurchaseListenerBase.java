package purchase;

import android.app.Activity;

import android.support.v4.media.c;

import app.billing.CreateOrderRequest;

import java.util.Map;

import org.json.JSONObject;

import util.IntArrayUtil;

/**
 * A purchase: the activity that pays, and the order request whose listener pays the created order.
 */
public abstract class PurchaseListenerBase {

    public Activity activity;
    public final CreateOrderRequest orderRequest = new CreateOrderRequest(new PurchaseListener(this));

    /**
     * The pay SDK's answer: status is the code of its resultStatus (1 = 9000 paid, 5 = 6001
     * cancelled, see android.support.v4.media.c.e; an unknown one counts as 7, result unknown), and
     * detail the alipay_trade_app_pay_response of its result, null when there is none.
     */
    public static final class PurchaseResult {
        public final int status;
        public final Detail detail;
        public final Map<String, String> raw;

        public PurchaseResult(Map<String, String> raw) {
            this.raw = raw;
            int code = 7;
            for (int s : IntArrayUtil.range(7)) {
                if (c.e(s).equals(raw.get("resultStatus"))) {
                    code = s;
                    break;
                }
            }
            this.status = code;
            JSONObject response = null;
            try {
                response = new JSONObject(raw.get("result")).optJSONObject("alipay_trade_app_pay_response");
            } catch (Exception e) {
                // No result: cancelled or failed before paying.
            }
            this.detail = response == null ? null : new Detail(response);
        }

        @Override
        public String toString() {
            return "PurchaseResult{status=" + status + ", " + raw + "}";
        }

        public static final class Detail {
            public final JSONObject json;
            public final String resultCode;
            public final String tradeNo;
            public final String outTradeNo;
            public final String totalAmount;

            public Detail(JSONObject json) {
                this.json = json;
                this.resultCode = json.optString("code");
                this.tradeNo = json.optString("trade_no");
                this.outTradeNo = json.optString("out_trade_no");
                this.totalAmount = json.optString("total_amount");
            }
        }
    }
}
