/*
 * Stand-in for the Alipay SDK's PayTask. It answers resultStatus 6001 (cancelled by the user)
 * unless a test sets {@link #resultStatus}. With "9000" it pays the order string at the stand-in
 * server (POST https://api.example/stub/pay, as the user paying in the Alipay app) and answers the
 * server's alipay_trade_app_pay_response; 6002 when the server can't be reached.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PayTask {

    /** What the next payments answer; only tests change it. */
    public static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        String status = resultStatus;
        String result = "";
        if ("9000".equals(status)) {
            try {
                result = new OkHttpClient().newCall(new Request.Builder().url("https://api.example/stub/pay")
                        .post(RequestBody.create(orderInfo, MediaType.parse("text/plain"))).build())
                        .execute().body().string();
            } catch (Exception e) {
                status = "6002";
            }
        }
        answer.put("resultStatus", status);
        answer.put("result", result);
        return answer;
    }
}
