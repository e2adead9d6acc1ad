/*
 * Sends a verify request with device and hardware identifiers, then turns the JSON answer into a
 * map for AttributionInfo.updateUserType to judge. A paid result goes to every registered
 * TrackingCallback, then to reportResult, and then a type-2 EventBuilder event is sent. A failed
 * request is re-sent at once until three failures have been counted. After that a type-3 event is
 * sent and listeners get onFailed. startTime and retryCount are shared by these calls: event
 * durations are whole seconds since startTime, and retryCount holds failures for this object's
 * lifetime.
 */
package app.track;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.track.TrackHelper;

import app.ads.AdUtils;
import app.ads.BuildConfig;
import analytics.Analytics;
import analytics.EventBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import tracking.AttributionInfo;
import tracking.DeviceIdentifiers;
import tracking.TrackingCallback;

/**
 * Asks the verify endpoint whether this device came through paid user acquisition (买量). On a
 * positive answer it notifies listeners and triggers the follow-up reports.
 */
public final class AttributionVerifier implements Callback {

    public OkHttpClient client;

    /**
     * Guards listeners; both notification loops hold it for the whole iteration, including each
     * callback.
     */
    public Object listenerLock = new Object();
    public ArrayList<TrackingCallback> listeners = new ArrayList<>();

    public AttributionVerifier() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Copies each top-level key of the object into a plain map, leaving nested values as JSON
     * types. A key whose get throws is skipped silently, and the raw JSON is logged once copying
     * ends.
     */
    public Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> retMap = new HashMap<>();
        Iterator keyIterator = jsonObject.keys();
        while (keyIterator.hasNext()) {
            try {
                String key = (String) keyIterator.next();
                Object value = jsonObject.get(key);
                retMap.put(key, value);
            } catch (Exception e) {

            }
        }
        AdUtils.logDebug("CAM-Core", "原始数据为： [" + jsonObject + "]");
        return retMap;
    }

    public long startTime;
    public int retryCount;

    public void requestVerify() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://verify.trackserver.example/cn/track/verify");
        urlBuilder.append("?package_name=");
        urlBuilder.append("com.example.cam");
        urlBuilder.append("&androidid=");
        urlBuilder.append(DeviceIdentifiers.getAndroidId());
        urlBuilder.append("&brand=");
        urlBuilder.append(Build.BRAND);
        urlBuilder.append("&model=");
        urlBuilder.append(Build.MODEL);
        urlBuilder.append("&os_version=");
        urlBuilder.append(Build.VERSION.RELEASE);
        // Each identifier is appended only when non-empty, so a missing one just drops its
        // parameter. As written, getSimIds fills imei, getGaid fills oaid, and getOaid fills mac.
        String imei = DeviceIdentifiers.getSimIds();
        if (!TextUtils.isEmpty(imei)) {
            urlBuilder.append("&imei=");
            urlBuilder.append(imei);
        }
        String gaid = DeviceIdentifiers.getGaid();
        if (!TextUtils.isEmpty(gaid)) {
            urlBuilder.append("&oaid=");
            urlBuilder.append(gaid);
        }
        String oaid = DeviceIdentifiers.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            urlBuilder.append("&mac=");
            urlBuilder.append(oaid);
        }
        String url = urlBuilder.toString();
        AdUtils.logDebug("CAM-Core", "url: " + url);
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        AdUtils.logDebug("CAM-Core", "买量回调失败：" + e);
        // Traced: the first and second failures bring retryCount to 1 and 2, and each re-sends at
        // once with no delay. The third makes it 3, so the give-up branch runs.
        retryCount++;
        if (retryCount < 3) {
            requestVerify();
        } else {
            long duration = (System.currentTimeMillis() - startTime) / 1000;
            EventBuilder eventBuilder = new EventBuilder(3);
            eventBuilder.setDebug(BuildConfig.DEBUG ? "1" : "0");
            eventBuilder.setDuration("" + duration);
            eventBuilder.setError(e.getLocalizedMessage());
            eventBuilder.send();
            synchronized (listenerLock) {
                for (TrackingCallback callback : listeners) {
                    callback.onFailed();
                }
            }
        }
        // This track event is reported on every failure, retried ones included.
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("verification", e.getLocalizedMessage());
        Analytics.reportEvent("track", eventParams);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        if (response.isSuccessful()) {
            try {
                String body = response.body().string();
                Map<String, Object> retMap = toMap(new JSONObject(body));
                // When updateUserType returns false, the code below still returns without calling
                // onFailure, so an unpaid answer ends the flow with no events or callbacks.
                boolean paid = AttributionInfo.getInstance().updateUserType(retMap);
                AdUtils.logDebug("CAM-Core", "是否为买量覆盖：" + paid);
                // 是否为买量
                if (paid) {
                    synchronized (listenerLock) {
                        for (TrackingCallback callback : listeners) {
                            callback.onPaidUser();
                        }
                    }
                    // 上报结果
                    reportResult(body, retMap);
                    // Whole seconds since startTime; for example, 4,900 ms gives 4.
                    long duration = (System.currentTimeMillis() - startTime) / 1000;
                    EventBuilder builder = new EventBuilder(2);
                    builder.setDebug(BuildConfig.DEBUG ? "1" : "0");
                    builder.setDuration("" + duration);
                    builder.send();
                }
                // Exceptions from parsing or from the paid branch are only printed, then fall
                // through to onFailure below. Non-2xx statuses go there too, and both count toward
                // retryCount.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            onFailure(call, new IOException(response.code() + ", " + response.body().string()));
        } catch (Exception ex) {
            // Used when reading the error body throws, so only the status code is reported.
            onFailure(call, new IOException("" + response.code()));
        }


    }

    /**
     * Builds a summary such as "status:s, campaign:c, " from whichever of af_status, campaign_name
     * and media_source are non-empty, keeping the trailing separator. It is reported only when at
     * least one of them was present.
     */
    public void reportResult(String result, Map<String, Object> map) {
        try {
            StringBuilder message = new StringBuilder();
            String status = AttributionInfo.getStringOrDefault(map, "af_status", "");
            String campaign = AttributionInfo.getStringOrDefault(map, "campaign_name", "");
            String media = AttributionInfo.getStringOrDefault(map, "media_source", "");
            if (!TextUtils.isEmpty(status)) {
                message.append("status:").append(status).append(", ");
            }
            if (!TextUtils.isEmpty(campaign)) {
                message.append("campaign:").append(campaign).append(", ");
            }
            if (!TextUtils.isEmpty(media)) {
                message.append("media:").append(media).append(", ");
            }
            String messageString = message.toString();
            if (!TextUtils.isEmpty(messageString)) {
                Analytics.reportValue("use_info_custom", messageString);
            }
        } catch (Exception e) {
            // An exception here only skips the summary; the finally block still runs all follow-up
            // reports.
            e.printStackTrace();
        } finally {
            // 上报活跃用户
            ActiveUserReporter.instance.checkAndUpload();
            // 上报一次初始广告价值
            EcpmUploader.instance.enqueue("0", "1");
            // 更新用户归因信息
            TrackHelper.getInstance().updateAfInfo(map);
            // Sent last in the finally block, after the active-user check, the initial ECPM record
            // and the attribution update, so the raw body is reported even when the summary
            // failed.
            Analytics.reportValue("use_info", result);
        }
    }
}
