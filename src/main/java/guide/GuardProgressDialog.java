/*
 * Dialog that fills its progress bar from 0 to 100 over four seconds and then hands control to the
 * subclass through onAnimationFinished. The animator writes through ProgressProperty, an
 * IntProperty over ProgressBar. AnimatorEndListener closes the dialog when the animation ends.
 */
package guide;

import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;

import androidx.annotation.NonNull;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.DialogHomePhotoGuardBinding;

import app.dialog.BindingDialog;

public abstract class GuardProgressDialog extends BindingDialog<DialogHomePhotoGuardBinding> {

    public GuardProgressDialog(@NonNull Context context) {
        super(context, R.style.Theme_CalCam_NoActionBar_Dialog_Guard);
    }

    @Override
    public final void bindContent(DialogHomePhotoGuardBinding b) {

        // IntEvaluator yields whole numbers; across 4000 ms the bar moves about one percent every
        // 40 ms.
        ObjectAnimator progress
                = ObjectAnimator.ofObject(b.progressBar,
                new ProgressProperty(),
                new IntEvaluator(),
                0, 100)
                .setDuration(4 * 1000);
        progress.addListener(new AnimatorEndListener(this));
        // The 100 ms delay puts the end, and so the dismissal, at about 4.1 seconds.
        progress.setStartDelay(100);
        progress.start();
    }

    public abstract void onAnimationFinished();

    public static abstract class IntProperty<T> extends Property<T, Integer> {

        public IntProperty() {
            super(Integer.class, "progress");
        }

        @Override
        public final void set(T object, Integer value) {
            setValue(object, value);
        }

        public abstract void setValue(T object, int value);
    }
}
