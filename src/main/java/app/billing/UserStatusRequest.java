/*
 * Queries the server for this device's membership status and reports it to the subclass through
 * onStatus on the main thread. Any failure reports not-VIP with empty text and logs a billing
 * analytics event.
 */
package app.billing;

import analytics.Analytics;
import lifecycle.AppContext;
import tracking.DeviceIdentifiers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class UserStatusRequest extends TradeApiRequest {

    public UserStatusRequest() {
        super("cn/trade/user/status");
    }

    public abstract void onStatus(boolean vip, boolean showDay, String text);

    /**
     * fetch already adds app_id, so the query string carries it twice, alongside device_id.
     */
    public final void queryStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "com.example.camera");
        params.put("device_id", DeviceIdentifiers.getAndroidId());
        fetch(params);
    }

    @Override
    public final void onError(Exception e) {
        AppContext.runOnMain(() -> onStatus(false, false, ""));
        Map<String, String> _map = new HashMap<>();
        _map.put("QueryUserStatus", e.getLocalizedMessage());
        Analytics.logEvent("billing", _map);
    }

    @Override
    public final void onSuccess(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // The body is read without isSuccess. vip is true only when user_status is exactly
            // "effective", and sign_status is passed on as given.
            boolean vip = "effective".equals(jsonObject.optString("user_status"));
            String signText = jsonObject.optString("sign_status");
            AppContext.runOnMain(new UserStatusTask(this, vip, signText));
        } catch (Exception e) {
            e.printStackTrace();
            onError(new Exception("请求或解析失败"));
        }
    }
}
