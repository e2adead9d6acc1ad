package androidx.core.widget;

import app.track.ActiveUserReporter;
import app.ui.helpers.DispatchRunnable;
import billing.StatusRefreshListener;
import history.OpeningRecordStore;
import lifecycle.AppContext;

/**
 * Runs one step chosen by type; the type decides how target is cast.
 * Numbers: 4, 13 HomeDataSource; 5 StatusRefreshListener; 10 OpeningRecordActivity;
 * 12 ActiveUserReporter.
 */
public final class b implements Runnable {
    public final Object target;
    public final int type;

    public b(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 4:
                // No home data could be had: every listener hears of the failure.
                for (Object listener : ((app.home.HomeDataSource) target).listeners) {
                    ((app.home.HomeDataSource.HomeDataListener) listener).onResult(false);
                }
                return;
            case 13:
                ((app.home.HomeDataSource) target).execute();
                return;
            case 5:
                // The user status is polled again until it reads sign or unsign.
                ((StatusRefreshListener) target).queryStatus();
                return;
            case 10:
                // Loads the opening records off the main thread and hands them to the list.
                AppContext.post(new DispatchRunnable(target, OpeningRecordStore.load(), 4));
                return;
            case 12:
                ((ActiveUserReporter) target).uploadActiveUser();
                return;
        }
    }
}
