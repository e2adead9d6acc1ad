/*
 * Batches log lines and posts them to a chat webhook as an interactive card on a ten-second loop.
 * log appends to pendingMessages under lock. run moves those into outgoingMessages, builds one
 * markdown element and one divider per message, and sends the card synchronously. It clears
 * outgoingMessages only on success, so a failed batch is resent together with later messages. The
 * constructor schedules the first run, and each run reschedules itself.
 */
package app.media;

import android.os.Build;

import com.jallero.cam.ry.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import lifecycle.AppContext;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeishuReporter implements Runnable {

    public static final FeishuReporter INSTANCE = new FeishuReporter();

    public ArrayList pendingMessages;
    public ArrayList outgoingMessages;
    public Object lock;
    public JSONObject header;
    public JSONObject config;

    public FeishuReporter() {
        this.lock = new Object();
        this.pendingMessages = new ArrayList<>();
        this.outgoingMessages = new ArrayList<>();

        try {
            JSONObject title = new JSONObject()
                    .put("content", AppContext.getContext().getString(R.string.app_name) + " 日志信息：" + Build.MODEL)
                    .put("tag", "plain_text");
            // header and config are built once and reused for every card; if building them throws,
            // they stay null.
            header = new JSONObject().put("template", "turquoise").put("title", title);
            config = new JSONObject().put("wide_screen_mode", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppContext.postDelayed(this, 10000);
    }

    public final void log(String title, String msg) {
        synchronized (this.lock) {
            pendingMessages.add("**" + title + ":** " + msg);
        }
    }

    @Override
    public final void run() {
        // With nothing queued, no request is made but the loop is still rescheduled.
        if (pendingMessages.isEmpty() && outgoingMessages.isEmpty()) {
            AppContext.postDelayed(this, 10000);
            return;
        }

        synchronized (lock) {
            outgoingMessages.addAll(pendingMessages);
            pendingMessages.clear();
        }

        try {
            JSONArray array = new JSONArray();
            for (Object message : outgoingMessages) {
                array.put(new JSONObject().put("tag", "markdown").put("content", message));
                array.put(new JSONObject().put("tag", "hr"));
            }

            JSONObject root = new JSONObject();
            root.put("msg_type", "interactive").put("card", new JSONObject().put("header", header).put("elements", array).put("config", config));

            RequestBody content = RequestBody.create(root.toString(), MediaType.parse("application/json; charset=utf-8"));
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
            // The call is synchronous, so run blocks its thread until the response or a timeout
            // (15 s connect, 10 s read).
            Response response = client.newCall(new Request.Builder().url("https://open.feishu.cn/open-apis/bot/v2/hook/YOUR_WEBHOOK_TOKEN").post(content).build()).execute();

            if (response.isSuccessful()) {
                outgoingMessages.clear();
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rescheduled after success, a non-success status or an exception alike.
        AppContext.postDelayed(this, 10000);
    }
}
