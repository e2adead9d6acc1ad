package core;

import callback.AdLoadListener;

/**
 * Base of the ad callbacks: forwards every report to the wrapped callback (which may be null).
 * Subclasses hook the load, show and dismiss reports through onResponse, onShown and onClosed.
 */
public class AdCallback implements AdLoadListener {
    public AdLoadListener callback;

    public AdCallback(AdLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadFinish(boolean success, Object result) {
        onResponse(success, result);
    }

    @Override
    public void onShowFinish(boolean success) {
        onShown(success);
    }

    @Override
    public void onDismiss(boolean isClicked) {
        onClosed(isClicked);
    }

    @Override
    public void onClick() {
        if (callback != null) {
            callback.onClick();
        }
    }

    public void onResponse(boolean success, Object result) {
        if (callback != null) {
            callback.onLoadFinish(success, result);
        }
    }

    public void onShown(boolean success) {
        if (callback != null) {
            callback.onShowFinish(success);
        }
    }

    public void onClosed(boolean isClicked) {
        if (callback != null) {
            callback.onDismiss(isClicked);
        }
    }
}
