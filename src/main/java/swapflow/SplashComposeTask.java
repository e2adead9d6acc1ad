package swapflow;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvifen.cam.ry.swap.SplashSwapComposeActivity;

import swapcore.ComposeTask;

/**
 * The compose of SplashSwapComposeActivity. A failed compose is tried once more when the launch
 * config turns the first-swap retry on (is_first_swap_retry_open); the path, or null, then goes to
 * the screen.
 */
public final class SplashComposeTask extends ComposeTask {
    public final SplashSwapComposeActivity activity;

    public SplashComposeTask(SplashSwapComposeActivity activity, ProgressBar progressBar, TextView progressText, TextView tips) {
        super(progressBar, progressText, tips);
        this.activity = activity;
    }

    @Override
    public void onResult(String path) {
        if (path == null && activity.retryRequested && activity.retryCount++ == 0) {
            compose(photo, templateId);
            return;
        }
        activity.onVideoPathReady(path);
    }
}
