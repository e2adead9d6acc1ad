package tasks;

import android.graphics.Bitmap;

import java.util.List;

import app.ui.helpers.DispatchRunnable;
import face.FaceDetector;
import lifecycle.AppContext;

/**
 * Background step on a picked photo chosen by type; the type decides how target is cast.
 * Numbers: 2 SplashSwapActivity (the face check: one face goes on, DispatchRunnable 5; none or
 * several, ToastRunnable 2).
 */
public final class SwapPhotoTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int type;

    public SwapPhotoTask(Object target, Object payload, int type) {
        this.target = target;
        this.payload = payload;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                List<?> faces = FaceDetector.instance.getDetector().detect((Bitmap) payload, 2);
                AppContext.post(faces.size() == 1 ? new DispatchRunnable(target, payload, 5) : new ToastRunnable(target, null, 2));
                return;
            }
        }
    }
}
