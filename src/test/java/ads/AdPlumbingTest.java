/*
 * Robolectric tests driving ad requests through the shared open-ad manager of the launch loader.
 * Each test starts from one config with an inner placement (60 s interval, limit 2, percent 100),
 * and the singletons outlive the test, so tearDown puts back every field the tests touch. The
 * events list records listener callbacks in order, which lets a test check the whole load, show,
 * click and dismiss sequence at once.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.model.AdConfig;
import ads.model.AdPlacement;
import ads.model.AdsInfoModel;
import app.camera.state.CameraManager;
import app.launcher.LaunchDialogLoader;
import app.media.PreferenceStore;
import callback.AdLoadListener;
import lifecycle.AppContext;

@RunWith(RobolectricTestRunner.class)
public class AdPlumbingTest {
    private AppOpenAdManager manager;
    private final List<String> events = new ArrayList<>();
    private final AdLoadListener listener = new AdLoadListener() {
        public void onLoadFinish(boolean success, Object result) {
            events.add("load " + success);
        }

        public void onShowFinish(boolean success) {
            events.add("show " + success);
        }

        public void onDismiss(boolean isClicked) {
            events.add("dismiss " + isClicked);
        }

        public void onClick() {
            events.add("click");
        }
    };

    @Before
    public void setUp() throws Exception {
        manager = LaunchDialogLoader.instance.dataProcessor.openAd;
        // The interval and limit here are the values canShowKeepsIntervalAndDailyLimit tests
        // against.
        manager.adConfig = new AdConfig(new JSONObject("{enabled: true, limit: 1, units: {cp: '102400003'},"
                + " placements: {app_inner_cp: {interval: 60, limit: 2, percent: 100, units: ['cp']}}}"));
        // Without this flag requestAd refuses, as requestAdRefuses shows.
        AdManager.initialized = true;
    }

    @After
    public void tearDown() {
        // The flags, click counters and tracked activities are static or singleton state that
        // would leak into the next test.
        AdManager.initialized = false;
        GMMediationAdSdk.configLoaded = false;
        CameraManager.instance.enabled = false;
        manager.adConfig = null;
        manager.clickCount = 0;
        manager.firstClickTime = 0;
        manager.lastClickTime = 0;
        AppContext.activities.clear();
    }

    @Test
    public void placementLoadsShowsAndCountsThroughTheSdk() {
        // A real activity is needed, both for the SDK's initialize and for the dialog the ad shows
        // in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GMMediationAdSdk.initialize(activity, new AdPrivacyConfig());
        AdInstance ad = AdManager.INSTANCE.requestAd(AdPlacement.INS_INNER, listener);
        // Asked before the SDK's config is in, the load waits for it, then shows on arrival.
        ad.prepareLoad(true);
        // A second of main-looper time lets the config arrive and the waiting load and show run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("load true", "show true"), events);
        // The show is counted in a preference store named after the placement.
        assertEquals(1, new PreferenceStore("app_inner_cp_ads_info").getInt("show_count", 0));

        // The ad is shown in a dialog; its buttons are found by their text.
        View adView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(tap(adView, "Ad"));
        assertTrue(tap(adView, "Close"));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("load true", "show true", "click", "dismiss true"), events);
        // The click also reaches the manager's own click count.
        assertEquals(1, manager.clickCount);
    }

    @Test
    public void requestAdRefuses() {
        // Each block turns one condition off, checks the refusal and restores it, so each null
        // comes from that condition alone: no init, VIP, disabled config, then two clicks just
        // now.
        AdManager.initialized = false;
        assertNull(AdManager.INSTANCE.requestAd(AdPlacement.INS_INNER, listener));
        AdManager.initialized = true;

        CameraManager.instance.enabled = true;
        assertNull(AdManager.INSTANCE.requestAd(AdPlacement.INS_INNER, listener));
        CameraManager.instance.enabled = false;

        manager.adConfig.enabled = false;
        assertNull(AdManager.INSTANCE.requestAd(AdPlacement.INS_INNER, listener));
        manager.adConfig.enabled = true;

        manager.firstClickTime = System.currentTimeMillis();
        manager.clickCount = 2;
        assertNull(AdManager.INSTANCE.requestAd(AdPlacement.INS_INNER, listener));
    }

    @Test
    public void openAdLoadCountsOnlyRefusalsThatStand() throws Exception {
        // Refused before the SDK or the config is in: the later load() asks again.
        AdManager.initialized = false;
        // A refusal for a missing SDK or config leaves loaded false, so a later load tries again.
        manager.loader.load();
        assertFalse(manager.loader.loaded);
        AdManager.initialized = true;
        manager.adConfig = null;
        manager.loader.load();
        assertFalse(manager.loader.loaded);
        // A config without ads turns them off for good.
        manager.onConfigReceived(new JSONObject("{}"));
        // An empty config marks the loader done with no ad, so it stops asking.
        assertTrue(manager.loader.loaded && manager.loader.ad == null);
    }

    @Test
    public void canShowKeepsIntervalAndDailyLimit() {
        AdsInfoModel info = manager.adConfig.placements.get(AdPlacement.INS_INNER);
        long now = System.currentTimeMillis();
        // A first show just now keeps the test inside the same day's count.
        info.firstShowTime = now;
        // 30 s since the last show is under the 60 s interval, so showing is refused.
        info.lastShowTime = now - 30_000;
        assertFalse(info.canShow());
        // 61 s clears the interval, leaving the count as the only limit.
        info.lastShowTime = now - 61_000;
        // Two shows reach the limit of two.
        info.showCount = 2;
        assertFalse(info.canShow());
        info.showCount = 1;
        assertTrue(info.canShow());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one; returns what
     * performClick returns, or false when no view matches.
     */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
