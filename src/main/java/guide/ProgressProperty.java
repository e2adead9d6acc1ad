/*
 * Lets an animator read and write a ProgressBar's progress as an int, as GuardProgressDialog's
 * fill animation does.
 */
package guide;

import android.widget.ProgressBar;

public final class ProgressProperty extends GuardProgressDialog.IntProperty<ProgressBar> {

    @Override
    public final void setValue(ProgressBar object, int value) {
        object.setProgress(value);
    }

    @Override
    public final Integer get(ProgressBar object) {
        return object.getProgress();
    }
}
