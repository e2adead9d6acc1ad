package splash;

import com.torvifen.cam.ry.splash.SplashActivity;

import core.AdCallback;

/**
 * The splash screen's open ad: once it closes the splash moves on; if it could not be shown it
 * counts as skipped, and the splash timer moves on.
 */
public final class SplashAdCallback extends AdCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onShown(boolean success) {
        super.onShown(success);
        if (!success) {
            activity.adSkipped = true;
        }
    }

    @Override
    public void onClosed(boolean isClicked) {
        super.onClosed(isClicked);
        activity.navigateNext(true);
    }
}
