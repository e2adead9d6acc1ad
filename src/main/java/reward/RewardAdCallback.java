package reward;

import core.AdCallback;

/**
 * A rewarded ad: the reward is earned when the shown ad is closed; a failed load or show earns
 * none.
 */
public final class RewardAdCallback extends AdCallback {
    public final ResultListener listener;

    public RewardAdCallback(ResultListener listener) {
        super(null);
        this.listener = listener;
    }

    @Override
    public void onResponse(boolean success, Object result) {
        super.onResponse(success, result);
        if (!success) {
            listener.onResult(false);
        }
    }

    @Override
    public void onShown(boolean success) {
        super.onShown(success);
        if (!success) {
            listener.onResult(false);
        }
    }

    @Override
    public void onClosed(boolean isClicked) {
        super.onClosed(isClicked);
        listener.onResult(true);
    }
}
