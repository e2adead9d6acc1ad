/*
 * Reports this device as an active user, but only for users Analytics marks as paid and no sooner
 * than 25 minutes after the time stored under use_active_time. checkAndUpload either sends at once
 * or schedules itself through AppContext, and this object handles the OkHttp callbacks. Only a
 * reply with JSON code 200 stores a new time, which the next check measures from.
 */
package app.track;

import androidx.annotation.NonNull;

import app.media.PreferenceStore;

import analytics.Analytics;

import lifecycle.AppContext;

import app.ads.AdUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import tracking.DeviceIdentifiers;

public final class ActiveUserReporter implements Callback {

    /**
     * Shared instance; AttributionVerifier.reportResult calls checkAndUpload on it.
     */
    public static final ActiveUserReporter instance = new ActiveUserReporter();

    public OkHttpClient client;

    public ActiveUserReporter() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The call is enqueued and returns at once; the answer comes later on an OkHttp thread through
     * onResponse or onFailure.
     */
    public void uploadActiveUser() {
        String url = "https://event.trackserver.example/cn/track/event/rd1?package_name=com.example.cam&androidid=" +
                DeviceIdentifiers.getAndroidId();
        AdUtils.logDebug("CAM-Core", "开始上传活跃用户 url: " + url);
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(this);
    }

    public void checkAndUpload() {
        if (!Analytics.getInstance().isPaidUser()) {
            AdUtils.logError("CAM-Core", "非买量用户不上报活跃用户信息");
            return;
        }
        // 上次活跃 25 分钟之后才会上报
        long minutesLeft = (25 - ((System.currentTimeMillis() - PreferenceStore.getDefault().getLong("use_active_time", 0)) / 60_000));
        if (minutesLeft <= 0) {
            uploadActiveUser();
        } else {
            AdUtils.logError("CAM-Core", minutesLeft + "分钟后上报活跃用户信息");
            // The scheduled object is built from this instance, with minutesLeft passed as the
            // delay.
            AppContext.schedule(new androidx.core.widget.b(this, 12), minutesLeft);
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        AdUtils.logError("CAM-Core", "上传活跃用户失败 url: " + e);
        // Retries a minute later, with no limit and without rechecking the paid status.
        AppContext.schedule(new androidx.core.widget.b(this, 12), 1);
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("active", e.getLocalizedMessage());
        Analytics.reportEvent("track", eventParams);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // A successful response with a code other than 200 neither saves the time nor retries.
        if (response.isSuccessful()) {
            try {
                String body = response.body().string();
                AdUtils.logDebug("CAM-Core", "活跃用户上传结果 url: " + body);
                JSONObject json = new JSONObject(body);
                int resultCode= json.optInt("code");
                if (resultCode == 200) {
                    PreferenceStore.getDefault().saveNow("use_active_time", System.currentTimeMillis());
                }
            } catch (Exception e) {
                onFailure(call, new IOException(e));
            }
        } else {
            try {
                onFailure(call, new IOException(response.code() + ", " + response.body().string()));
            } catch (Exception ex) {
                // Reached when reading the error body throws, so only the HTTP status is passed
                // on.
                onFailure(call, new IOException("" + response.code()));
            }
        }
    }
}
