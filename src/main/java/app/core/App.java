package app.core;

import android.app.Application;

import ads3.AppStateListener;
import ads3.SplashAdLifecycle;
import app.camera.state.CameraManager;
import billing.BillingManager;
import lifecycle.ActivityTracker;
import lifecycle.AppContext;

/**
 * The application: sets up AppContext, tracks activities, handles hot starts and opens the
 * billing session before any screen runs.
 */
public class App extends Application implements AppStateListener {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        registerActivityLifecycleCallbacks(new SplashAdLifecycle(this));
        CameraManager.instance.session = new BillingManager(this);
    }
}
