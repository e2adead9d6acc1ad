package reward;

/**
 * Told whether a rewarded ad earned its reward.
 */
public interface ResultListener {
    void onResult(boolean rewarded);
}
