package swapflow;

import com.torvifen.cam.ry.swap.SplashSwapComposeActivity;

import countdown.Countdown;

/**
 * End of the splash's timed progress (no server compose): the screen goes on with no video, so
 * the photo stays held for the purchase screen.
 */
public final class SplashComposeCallback implements Countdown.Callback {
    public final SplashSwapComposeActivity activity;

    public SplashComposeCallback(SplashSwapComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.onVideoPathReady(null);
    }
}
