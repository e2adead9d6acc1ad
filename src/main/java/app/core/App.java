package app.core;

import android.app.Application;

import ads.AppStateListener;
import ads.SplashAdLifecycle;
import app.ads.AppUtils;
import android.support.v4.media.TrackingHelper;
import app.camera.state.CameraManager;
import app.track.ActiveUserReporter;
import app.track.AttributionVerifier;
import billing.BillingManager;
import billing.VipStatusListener;
import lifecycle.ActivityTracker;
import lifecycle.AppContext;

/**
 * The application: sets up AppContext and the first-start flags, tracks activities, handles hot
 * starts and opens the billing session before any screen runs.
 */
public class App extends Application implements AppStateListener {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        AppUtils.init();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        registerActivityLifecycleCallbacks(new SplashAdLifecycle(this));
        BillingManager billing = new BillingManager(this);
        CameraManager.instance.session = billing;
        // Start-up: refresh the subscription status, preload the product list, check attribution
        // and report a paid user as active.
        new VipStatusListener(billing).queryStatus();
        billing.catalog.listener = TrackingHelper.INSTANCE;
        billing.catalog.loadProducts();
        AttributionVerifier verifier = new AttributionVerifier();
        verifier.startTime = System.currentTimeMillis();
        verifier.requestVerify();
        ActiveUserReporter.instance.checkAndUpload();
    }
}
