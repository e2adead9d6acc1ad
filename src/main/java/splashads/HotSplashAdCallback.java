package splashads;

import com.torvifen.cam.ry.splash.host.HotSplashActivity;

import core.AdCallback;

/**
 * The hot-start ad: the hot splash closes when the ad fails to load or show, or is dismissed.
 */
public final class HotSplashAdCallback extends AdCallback {
    public final HotSplashActivity activity;

    public HotSplashAdCallback(HotSplashActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean success, Object result) {
        super.onResponse(success, result);
        if (!success) {
            close();
        }
    }

    @Override
    public void onShown(boolean success) {
        super.onShown(success);
        if (!success) {
            close();
        }
    }

    @Override
    public void onClosed(boolean isClicked) {
        super.onClosed(isClicked);
        close();
    }

    private void close() {
        activity.adPending = false;
        activity.finish();
    }
}
