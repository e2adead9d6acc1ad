/*
 * Queues ECPM query suffixes from paid users and runs one upload chain over them. enqueue starts
 * the chain only when uploading is false. uploadNext moves the head of pending into currentSuffix,
 * upload sends it, and onResponse either advances or hands off to onFailure. onFailure schedules
 * upload again for the same suffix. The uploading flag, kept with pending under queueLock, stops a
 * second chain from starting while one runs.
 */
package app.track;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ads.AdUtils;
import analytics.Analytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import lifecycle.AppContext;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import tracking.DeviceIdentifiers;

/**
 * Uploads ECPM records one at a time, in the order they were queued. The next record is sent only
 * after the server answers with code 200 for the current one; a failed upload is retried a minute
 * later.
 */
public final class EcpmUploader implements Callback {

    /**
     * Shared instance; reportResult enqueues an initial record with ad unit "0" and ecpm "1" on
     * it.
     */
    public static final EcpmUploader instance = new EcpmUploader();

    public OkHttpClient client;

    public Object queueLock = new Object();
    /**
     * Query suffixes in arrival order, each shaped like &ad_unit_id=0&ecpm=1.
     */
    public ArrayList<String> pending = new ArrayList<>();

    public boolean uploading;
    /**
     * The record being sent or retried; it stays set after success until uploadNext replaces it.
     */
    public String currentSuffix;

    public EcpmUploader() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public void enqueue(String adUnitId, String ecpm) {
        if (!Analytics.getInstance().isPaidUser()) {
            AdUtils.logError("CAM-Core", "非买量用户不上报广告展示ecmp");
            return;
        }
        boolean start;
        synchronized (queueLock) {
            pending.add("&ad_unit_id="+ adUnitId+"&ecpm=" + ecpm);
            // Traced: while idle, enqueue(A) sets uploading to true and sends A at once. A later
            // enqueue(B) only queues B, which goes out after A gets code 200.
            start = !uploading;
            uploading = true;
        }
        if (start) {
            uploadNext();
        }
    }

    public void upload() {
        // With no current record, the chain ends and uploading is cleared, so the next enqueue
        // call starts it again.
        if (TextUtils.isEmpty(currentSuffix)) {
            uploading = false;
            return;
        }
        String androidId = DeviceIdentifiers.getAndroidId();
        // The Android ID is read on every attempt, so a scheduled retry rebuilds the URL with the
        // current value.
        String url = "https://event.trackserver.example/cn/track/event/ecpm?package_name=com.example.cam&androidid=" +
                androidId + currentSuffix;
        AdUtils.logDebug("CAM-Core", "开始上传用户价值 url: " + url);
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(this);
    }

    public void uploadNext() {
        synchronized (queueLock) {
            // Clearing uploading when the queue is empty lets the next enqueue call restart the
            // chain.
            if (pending.isEmpty()) {
                uploading = false;
                return;
            }
            // Removing the head under the same lock as enqueue's add keeps records in first-in,
            // first-out order.
            currentSuffix = pending.remove(0);
        }
        upload();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        AdUtils.logError("CAM-Core", "用户价值上传失败 url: " + currentSuffix + "， " + e);
        // 一分钟后重试当前这条记录
        AppContext.schedule(this::upload, 1);
        // Reported on every failed attempt, retries included.
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("ecpm", e.getLocalizedMessage());
        Analytics.reportEvent("track", eventParams);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        if (response.isSuccessful()) {
            try {
                String body = response.body().string();
                AdUtils.logDebug("CAM-Core", "用户价值上传结果 url: " + currentSuffix + "， " + body);
                JSONObject json = new JSONObject(body);
                int resultCode = json.optInt("code");
                // Any other code, a non-2xx status or an unparsable body falls through to
                // onFailure, which resends currentSuffix instead of moving on.
                if (resultCode == 200) {
                    uploadNext();
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            onFailure(call, new IOException(response.code() + ", " + response.body().string()));
        } catch (Exception ex) {
            onFailure(call, new IOException("" + response.code()));
        }
    }
}
