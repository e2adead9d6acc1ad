package tasks;

import history.OpeningRecord;
import history.OpeningRecordStore;

/**
 * Runs one step chosen by type; the type decides how target is cast.
 * Numbers: 5 HomeListAdCallback and SwapAdCallback (an AdInjector); 7 OrderRequestRefundActivity
 * (an OpeningRecord).
 */
public final class StepRunnable implements Runnable {
    public final Object target;
    public final int type;

    public StepRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 5:
                // Ads went into the home lists: the listeners show them.
                for (Object listener : app.home.HomeDataSource.instance.listeners) {
                    ((app.home.HomeDataSource.HomeDataListener) listener).onResult(true);
                }
                return;
            case 7:
                OpeningRecordStore.save((OpeningRecord) target);
                return;
        }
    }
}
