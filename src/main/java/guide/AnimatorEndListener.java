/*
 * Animator listener that, when the animation ends, closes the given guard dialog and then calls
 * its onAnimationFinished hook.
 */
package guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/*
 * 动画结束后消失
 * */
public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final GuardProgressDialog dialog;

    public AnimatorEndListener(GuardProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        dialog.dismiss();
        // Runs after dismiss, so the hook sees a closed dialog.
        dialog.onAnimationFinished();
    }
}
