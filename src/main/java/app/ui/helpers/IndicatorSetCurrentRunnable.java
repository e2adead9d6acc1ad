/*
 * Holds an indicator and a position so that the setCurrent call can be handed to whatever runs
 * this task later.
 */
package app.ui.helpers;

import com.torvifen.cam.ry.book.widget.DiaryBookIndicator;

// Sets the indicator's current position when run.
public final class IndicatorSetCurrentRunnable implements Runnable {

    public final DiaryBookIndicator indicator;
    public final int position;

    public IndicatorSetCurrentRunnable(DiaryBookIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void run() {
        indicator.setCurrent(position);
    }
}
