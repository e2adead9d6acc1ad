package callback;

/**
 * What an ad request reports to its caller: the load result, whether the ad was shown, its
 * dismissal (with whether it was clicked) and clicks.
 */
public interface AdLoadListener {
    void onLoadFinish(boolean success, Object result);

    void onShowFinish(boolean success);

    void onDismiss(boolean isClicked);

    void onClick();
}
