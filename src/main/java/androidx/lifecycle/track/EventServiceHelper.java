/*
 * Sends event JSON to the track server over OkHttp, one asynchronous POST per event, and keys each
 * send by its EventStore key. Only a reply whose JSON code is 200 removes that key. Entries whose
 * send fails or is refused stay in the store and are sent again from the constructor the next time
 * a helper is made.
 */
package androidx.lifecycle.track;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.track.server.ServerApiHelper;
import androidx.lifecycle.track.utils.LoggerCallbackListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Posts events to the track server. Each event is stored before it is sent and dropped from the
 * store once the server answers code 200; what an earlier run could not send goes again when
 * the helper is made.
 */
public class EventServiceHelper {
    public static final String URL = "https://event.trackserver.example/cn/track/event/report";

    public Context context;
    public String deviceId;
    public LoggerCallbackListener logger;
    public OkHttpClient client = new OkHttpClient();

    public EventServiceHelper(Context context, String deviceId, LoggerCallbackListener logger) {
        this.context = context;
        this.deviceId = deviceId;
        this.logger = logger;
        // Resends every stored entry as it stands, using its store key so that a success removes
        // it.
        for (Map.Entry<String, ?> stored : EventStore.all(context).entrySet()) {
            send(stored.getKey(), String.valueOf(stored.getValue()));
        }
    }

    public void upload(EventInfo info) {
        Pair<String, JSONObject> payload = info.toPayload();
        // An event with no payload is not sent.
        if (payload != null) {
            send(payload.first, payload.second.toString());
        }
    }

    public void send(String key, String json) {
        // The JSON passes through ServerApiHelper.bodyData before it becomes the request body.
        RequestBody body = RequestBody.create(ServerApiHelper.bodyData(json),
                MediaType.parse("application/json; charset=utf-8"));
        // enqueue returns at once; the callbacks run on OkHttp's threads, not the caller's.
        client.newCall(new Request.Builder().url(URL).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                logger.log("upload failed: " + e + ", " + json, true);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    String answer = response.body().string();
                    if (new JSONObject(answer).optInt("code") == 200) {
                        EventStore.remove(context, key);
                        logger.log("uploaded: " + json, false);
                    } else {
                        logger.log("upload refused: " + answer + ", " + json, true);
                    }
                } catch (Exception e) {
                    // A non-JSON answer or a failure reading the body lands here and keeps the
                    // stored entry.
                    logger.log("upload failed: " + e + ", " + json, true);
                } finally {
                    // Closing releases the connection even when the body could not be read.
                    response.close();
                }
            }
        });
    }
}
