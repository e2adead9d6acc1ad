package swapcore;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import app.ads.AdUtils;
import app.ui.helpers.DispatchRunnable;
import countdown.Countdown;
import lifecycle.AppContext;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

import org.json.JSONObject;

/**
 * One face swap on the app's compose service: uploads the photo with the template id, polls the
 * task until its video is made, downloads the video into the cache and hands its path to onResult
 * on the main thread, or null when a step fails. A progress timer shows the wait and, once the
 * video is in, hurries to its end (DispatchRunnable's default branch) before the path goes on.
 */
public abstract class ComposeTask implements Countdown.Callback {
    public static final String SERVICE = "https://api.example/ai-qm-cam/swap/";
    public final OkHttpClient client = new OkHttpClient();
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView tips;
    /** False once the screen is gone or the path was handed on: nothing more reaches the screen. */
    public volatile boolean running = true;
    public Countdown progressTimer;
    public Bitmap photo;
    public String templateId;
    public volatile String videoPath;

    public ComposeTask(ProgressBar progressBar, TextView progressText, TextView tips) {
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.tips = tips;
    }

    public static Countdown createProgressTimer(long duration, int interval, ProgressBar bar, TextView text, Countdown.Callback callback) {
        return new Countdown(duration, interval, bar, text, callback);
    }

    public abstract void onResult(String path);

    public void compose(Bitmap photo, String templateId) {
        this.photo = photo;
        this.templateId = templateId;
        progressTimer = createProgressTimer(20000L, 100, progressBar, progressText, this);
        progressTimer.start();
        AppContext.runAsync(() -> {
            try {
                videoPath = request(photo, templateId);
            } catch (Exception e) {
                AdUtils.logError("CAM-Core", "face swap failed: " + e);
            }
            AppContext.post(videoPath != null ? new DispatchRunnable(progressTimer, "视频已生成 ", 7) : this::onFailed);
        });
    }

    @Override
    public void onFinish() {
        if (running && videoPath != null) {
            running = false;
            onResult(videoPath);
        }
    }

    public void onFailed() {
        progressTimer.timer.cancel();
        if (running) {
            onResult(null);
        }
    }

    public String request(Bitmap photo, String templateId) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String taskId = call(new Request.Builder().url(SERVICE + "create").post(new FormBody.Builder()
                .add("template_id", templateId)
                .add("image", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)).build())).getString("task_id");
        JSONObject state;
        do {
            Thread.sleep(500);
            if (!running) {
                return null;
            }
            state = call(new Request.Builder().url(SERVICE + "progress?task_id=" + taskId));
        } while (state.getInt("progress") < 100);
        File video = new File(AppContext.getContext().getCacheDir(), "swap_" + taskId + ".mp4");
        try (Response response = client.newCall(new Request.Builder().url(state.getString("video_url")).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("video download: " + response.code());
            }
            try (BufferedSink out = Okio.buffer(Okio.sink(video))) {
                out.writeAll(response.body().source());
            }
        }
        return video.getPath();
    }

    /** A service call's JSON answer; any code but 200 is an error. */
    public JSONObject call(Request.Builder request) throws Exception {
        try (Response response = client.newCall(request.build()).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            if (answer.optInt("code") != 200) {
                throw new IOException(answer.optString("message"));
            }
            return answer;
        }
    }
}
