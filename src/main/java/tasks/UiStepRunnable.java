package tasks;

/**
 * Runs one step chosen by type; the type decides how target is cast.
 * Numbers: 3 HomeDataSource; 7 VideoFaceSwapDetailActivity.
 */
public final class UiStepRunnable implements Runnable {
    public final Object target;
    public final int type;

    public UiStepRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                // New home data: every listener refreshes.
                for (Object listener : ((app.home.HomeDataSource) target).listeners) {
                    ((app.home.HomeDataSource.HomeDataListener) listener).onResult(true);
                }
                return;
            case 7: {
                // No face or several in the picked photo: the tips dialog, whose button picks again.
                final com.torvifen.cam.ry.swap.VideoFaceSwapDetailActivity activity = (com.torvifen.cam.ry.swap.VideoFaceSwapDetailActivity) target;
                activity.hideLoading();
                new swap.VideoSwapTipsDialog(activity) {
                    @Override
                    public void onConfirm() {
                        activity.imagePicker.launchPicker(true);
                    }
                }.show();
                return;
            }
        }
    }
}
