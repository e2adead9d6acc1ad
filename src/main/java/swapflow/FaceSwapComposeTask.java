package swapflow;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvifen.cam.ry.swap.VideoFaceSwapResultActivity;

import swapcore.ComposeTask;

/**
 * The compose of VideoFaceSwapComposeActivity: the finished video opens the result screen in its
 * place; a failure says so on the screen, which the user leaves with back.
 */
public final class FaceSwapComposeTask extends ComposeTask {
    public final Activity activity;

    public FaceSwapComposeTask(Activity activity, ProgressBar progressBar, TextView progressText, TextView tips) {
        super(progressBar, progressText, tips);
        this.activity = activity;
    }

    @Override
    public void onResult(String path) {
        if (path == null) {
            tips.setText("生成失败，请返回后重试");
            return;
        }
        VideoFaceSwapResultActivity.start(activity, path);
        activity.finish();
    }
}
