/*
 * Base for the trade server calls. It builds the endpoint URL from a fixed host and a subclass
 * path, sends requests asynchronously with its own OkHttp client, retries failed calls and routes
 * the outcome to the subclass's onSuccess or onError. Requests go out either as a GET through
 * fetch or as a JSON POST through postJson. Both use this object as the callback, so results
 * arrive on OkHttp's background threads.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.lifecycle.track.server.ServerApiHelper;

import app.ads.AdUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class TradeApiRequest implements Callback {

    public String url;
    /**
     * Counts failures for this instance and is not reset in this class, so it spans every request
     * the same object sends.
     */
    public int failCount;
    public OkHttpClient client;

    public TradeApiRequest(String path) {
        url = "https://api.example/".concat(path);
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * app_id is always the first query parameter, and the given entries follow exactly as given,
     * without encoding. For example, {device_id=X} gives
     * ...?app_id=com.example.camera&device_id=X.
     */
    public final void fetch(Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url)
                .append('?').append("app_id").append('=').append("com.example.camera");
        for (String k : params.keySet()) {
            builder.append('&').append(k).append('=').append(params.get(k));
        }

        String requestUrl = builder.toString();
        AdUtils.logDebug("CAM-purchase", "request url: " + requestUrl);
        client.newCall(new Request.Builder().url(requestUrl).build())
                .enqueue(this);
    }

    // Retries the same request up to three times before reporting the error.
    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        // While failCount is 1 to 3, a copy of the same request is resent, so a call is attempted
        // at most four times before onError.
        failCount++;
        if (failCount > 3) {
            AdUtils.logDebug("CAM-purchase", new StringBuilder("request failed url: ").append(call.request().url().url()).append(", e: ").append(e).toString());
            onError(e);
        } else {
            AdUtils.logDebug("CAM-purchase", new StringBuilder("retry request url: ").append(call.request().url().url()).append(", retryCount: ").append(failCount).append(", e: ").append(e).toString());
            client.newCall(call.request()).enqueue(this);
        }
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // A non-2xx status becomes an IOException carrying the code and body and goes through
        // onFailure, so it also counts toward the retries.
        if (response.isSuccessful()) {
            // The body can be read only once, so it is held in a local for both logging and
            // onSuccess.
            String body = response.body().string();
            AdUtils.logDebug("CAM-purchase", "request success: ".concat(body));
            onSuccess(body);
        } else {
            onFailure(call, new IOException(new StringBuilder("status: ").append(response.code()).append(", ").append(response.body().string()).toString()));
        }
    }

    public abstract void onSuccess(String body);

    public abstract void onError(Exception e);

    /**
     * True only for an integer code of 200 together with a message of exactly "success". Missing
     * fields read as 0 and "", and "Success" does not match.
     */
    public final boolean isSuccess(JSONObject json) {
        boolean success = false;
        try {
            int httpCode = json.optInt("code");
            String msg = json.optString("message");
            success = httpCode == 200 && "success".equals(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public final void postJson(JSONObject jsonObject) {
        try {
            String jsonData = ServerApiHelper.bodyData(jsonObject.toString());
            AdUtils.logDebug("CAM-purchase", "request url: " + url + ", body: " + jsonData + "， jsonObject" + jsonObject);

            RequestBody body = RequestBody.create(jsonData, MediaType.parse("application/json; charset=utf-8"));
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .build();

            client.newCall(request).enqueue(this);
        } catch (Exception e) {
            onError(e);
        }
    }
}
