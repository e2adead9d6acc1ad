/*
 * Fetches a GET endpoint asynchronously and hands the result to subclasses. The constructor fixes
 * the URL, cache file path and client, and execute enqueues the call. A successful body is cached
 * to disk with its Content-MD5, then transformed and passed to onSuccess. Any failure reaches
 * onError and is logged. Both callbacks run on OkHttp's callback thread, not the caller's.
 */
package app.media;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import codec.ResponseTransformer;

import app.ads.AdUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import lifecycle.AppContext;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class ApiRequest {
    public String url;
    public OkHttpClient httpClient;
    public String cachePath;
    public boolean useCache;

    public ApiRequest(String endpoint, String tag) {
        // The current time in milliseconds is appended as the current query parameter, so each
        // instance gets a distinct URL; execute reuses it, so repeated calls on one instance send
        // the same URL.
        this.url = "https://api.example/ai-qm-cam" + endpoint + "?current=" + System.currentTimeMillis();
        // The cache file sits in the app cache dir and is named from the tag, e.g. tag "home"
        // gives home_true.data.
        this.cachePath = new File(AppContext.getContext().getCacheDir(), tag + "_true.data").getPath();
        this.useCache = false;
        this.httpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    }

    public final void execute() {
        httpClient.newCall(new Request.Builder().url(this.url).build()).enqueue(new Callback() {
            @Override
            public final void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (response.isSuccessful()) {
                        String signature = response.header("Content-MD5");
                        byte[] data = response.body().bytes();
                        String filePath = ApiRequest.this.cachePath;

                        try {
                            // The body is cached only when both the Content-MD5 header and the
                            // body are non-empty. It is stored as JSON holding the header and the
                            // Base64 body (DEFAULT wraps lines).
                            if (!TextUtils.isEmpty(signature) && (data != null && data.length != 0)) {
                                JSONObject payload = new JSONObject();
                                payload.put("key", signature);
                                payload.put("value", Base64.encodeToString(data, Base64.DEFAULT));
                                FileUtils.writeBytesToFile(payload.toString().getBytes(), filePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // onSuccess runs even when caching was skipped or threw; useCache is
                        // handed to ResponseTransformer with the raw body.
                        ApiRequest.this.onSuccess(ResponseTransformer.transform(ApiRequest.this.useCache, data));
                        return;
                    }

                    // A non-success response is closed here and routed to onFailure with its
                    // status code and URL, so subclasses see it through onError.
                    response.close();
                    this.onFailure(call, new IOException("status: " + response.code() + ", " + call.request().url()));
                } catch (Exception e) {
                    this.onFailure(call, new IOException(e.getLocalizedMessage()));
                }
            }

            @Override
            public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                ApiRequest.this.onError(e);
                AdUtils.logCameraApp(e.getLocalizedMessage());
            }
        });
    }

    public abstract void onSuccess(byte[] result);

    public abstract void onError(Exception e);
}
