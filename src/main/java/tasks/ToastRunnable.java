package tasks;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.camera.state.CameraManager;

import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.swap.SplashSwapActivity;
import com.torvifen.cam.ry.swap.VideoFaceSwapDetailActivity;

/**
 * Main-thread step on a checked photo chosen by type; the type decides how target is cast.
 * Numbers: 2 SplashSwapActivity (no face or several, from SwapPhotoTask 2);
 * 3 VideoFaceSwapDetailActivity (exactly one face found, from DispatchRunnable 6).
 */
public final class ToastRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int type;

    public ToastRunnable(Object target, Object payload, int type) {
        this.target = target;
        this.payload = payload;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                // The photo can't be used: say so and show the photo tips again.
                SplashSwapActivity activity = (SplashSwapActivity) target;
                activity.excludeSplashBitmap();
                Toast.makeText(activity, "请上传五官清晰的正面单人照", Toast.LENGTH_SHORT).show();
                activity.onClick(null);
                return;
            }
            case 3: {
                // A VIP composes at once; anyone else goes to the purchase screen first, and
                // onResume opens the compose with the held photo once VIP.
                VideoFaceSwapDetailActivity activity = (VideoFaceSwapDetailActivity) target;
                activity.hideLoading();
                if (CameraManager.instance.isEnabled()) {
                    activity.openCompose((Bitmap) payload);
                } else {
                    activity.previewBitmap = (Bitmap) payload;
                    PurchaseActivity.start(activity, 6);
                }
                return;
            }
        }
    }
}
