package app.billing;

/**
 * Hands a parsed user status to the request on the main thread as a successful query.
 */
public final class UserStatusTask implements Runnable {
    public final UserStatusRequest request;
    public final boolean vip;
    public final String signStatus;

    public UserStatusTask(UserStatusRequest request, boolean vip, String signStatus) {
        this.request = request;
        this.vip = vip;
        this.signStatus = signStatus;
    }

    @Override
    public void run() {
        request.onStatus(true, vip, signStatus);
    }
}
