/*
 * Drives SplashActivity, SplashBootActivity and HotSplashActivity under Robolectric. The launch
 * config is either loaded from the server started once for the class or handed straight to
 * LaunchDialogLoader's processors. Every test works through shared static state: the
 * LaunchDialogLoader singleton, the AdManager and AppUtils flags, CameraManager's VIP switch, the
 * mediation SDK's config flags and ImagePicker's flag. For that reason setUp gives each test a
 * fresh loader and tearDown puts the flags back, so the tests can run in any order. Time moves
 * only when a test idles the main looper, which is what fires the splash timer and the splash ad's
 * self-close.
 */
package com.torvifen.cam.ry.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivitySplashBootBinding;
import com.torvifen.cam.ry.home.HomeActivity;
import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.splash.host.HotSplashActivity;
import com.torvifen.cam.ry.swap.SplashSwapActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import ads.AdManager;
import ads.AdPrivacyConfig;
import app.ads.AppUtils;
import app.camera.state.CameraManager;
import app.dialog.ExitAppDialog;
import app.dialog.PrivacyAgreementDialog;
import app.launcher.AgreementDialogController;
import app.launcher.LaunchDialogLoader;
import app.media.ImagePicker;
import app.media.PreferenceStore;
import lifecycle.AppContext;
import splash.BootIndicatorAdapter;
import stubserver.StandInServer;

/**
 * The first screens: agreement, SDK start, routing by style and VIP state, the splash timer, the
 * subscribe guide and the hot-start ad. The launch config comes from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** A launch config URL the stand-in server has nothing at. */
    private static final String NO_CONFIG = "https://api.example/ai-qm-cam/data/launch/none.json";

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // A fresh loader before each test means no dialog controller, URL or received config
        // carries over from the previous test.
        LaunchDialogLoader.instance = new LaunchDialogLoader();
    }

    @After
    public void tearDown() {
        LaunchDialogLoader.instance = new LaunchDialogLoader();
        // routeWith and the later tests set privacyAgreed to stand for an earlier agreement. It
        // must go back to false before the agreement tests run again.
        AdManager.INSTANCE.privacyAgreed = false;
        AdManager.initialized = false;
        AppUtils.sdkInitialized = false;
        CameraManager.instance.enabled = false;
        GMMediationAdSdk.configLoaded = false;
        // Callbacks waiting for the SDK config sit in a static list, so they are cleared together
        // with configLoaded.
        GMMediationAdSdk.configCallbacks.clear();
        ImagePicker.launched = false;
    }

    private static SplashActivity launch() {
        // setup() takes the activity through create, start, post-create, resume and visible.
        // Delayed work such as the splash timer runs only when a test idles the main looper.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock on by whole seconds and runs everything that falls due in
        // that span. For example, idle(23) followed by idle(1) in timerForcesNavigationOnceOnly
        // places the forced move between 23 and 24 seconds after launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Dialog awaitAgreement() throws Exception {
        // The agreement dialog comes up asynchronously. StandInServer.await spins the looper, up
        // to 600 rounds of 50 ms, until the newest dialog is a PrivacyAgreementDialog.
        StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeStoresChoiceAsksPermissionsAndStartsSdks() throws Exception {
        SplashActivity splash = launch();
        Dialog agreement = awaitAgreement();
        // As a config with is_show_ads_permission would have it.
        ((AgreementDialogController) LaunchDialogLoader.instance.dialogController).info.isShowAdsPermission = true;
        // R.id.first is the agree button. With isShowAdsPermission set, the click saves
        // alert_agree and asks for permissions before any SDK starts.
        agreement.findViewById(R.id.first).performClick();
        assertTrue(PreferenceStore.getDefault().prefs.getBoolean("alert_agree", false));
        assertFalse(AdManager.initialized);
        // Robolectric also records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS. It is taken off the queue here so the navigation check below
        // sees only the next screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A new int array of the right length is all zeros, which is PERMISSION_GRANTED for every
        // permission requested. That grant is what lets both SDKs start.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        assertTrue(AdManager.initialized && AppUtils.sdkInitialized);
        // The splash timer runs: its first tick moves on, the config being loaded.
        idle(1);
        assertNotNull(shadowOf(splash).getNextStartedActivity());

        // A second start skips the dialog.
        LaunchDialogLoader.instance = new LaunchDialogLoader();
        // The run is in the same process, so the alert_agree preference written by the agree click
        // above is still there for this second launch.
        launch();
        assertNull(LaunchDialogLoader.instance.dialogController);
    }

    @Test
    public void disagreeThenExitFinishes() throws Exception {
        SplashActivity splash = launch();
        // R.id.second on the agreement dialog is the disagree button. It brings up ExitAppDialog
        // instead of leaving straight away.
        awaitAgreement().findViewById(R.id.second).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitAppDialog);
        // On the exit dialog, R.id.second confirms leaving: the splash finishes without any SDK
        // having started.
        exit.findViewById(R.id.second).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AdManager.initialized);
    }

    /** A start after an earlier agreement, with the style saved on an earlier start: where it goes. */
    private static Intent routeWith(String style, boolean vip) throws Exception {
        // st_name in the core_sb_tsk preferences is the style from an earlier start. It is written
        // before launch so the splash finds it.
        new PreferenceStore("core_sb_tsk").saveNow("st_name", style);
        AdManager.INSTANCE.privacyAgreed = true;
        // A fresh loader on each call, because routesByVipStateAndStyle calls this five times in
        // one test.
        LaunchDialogLoader.instance = new LaunchDialogLoader();
        // The config is in before the splash's first tick; VIP is set after it, as its settings
        // give VIP to the test account alone.
        LaunchDialogLoader.instance.url = NO_CONFIG;
        LaunchDialogLoader.instance.dataProcessor.onConfigReceived(launchConfig());
        CameraManager.instance.enabled = vip;
        SplashActivity splash = launch();
        // One second is the splash's first tick, and with the config already in, that tick routes.
        idle(1);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void routesByVipStateAndStyle() throws Exception {
        // With VIP the splash goes home whatever the style. Without VIP, pln_none also goes home.
        assertEquals(HomeActivity.class.getName(), routeWith("pln_2", true).getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), routeWith("pln_none", false).getComponent().getClassName());
        // Without VIP, pln_2 leads to the boot guide, which gets the style under the "name" extra.
        Intent boot = routeWith("pln_2", false);
        assertEquals(SplashBootActivity.class.getName(), boot.getComponent().getClassName());
        assertEquals("pln_2", boot.getStringExtra("name"));
        // The config turns the face function (swap) on.
        assertEquals(SplashSwapActivity.class.getName(), routeWith("pln_3", false).getComponent().getClassName());
        Intent purchase = routeWith("pln_1", false);
        // pln_1 without VIP goes to purchase with mode 1.
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(1, purchase.getIntExtra("mode", 0));
    }

    private static JSONObject launchConfig() throws Exception {
        // Reads the same config.json that the server serves for launch, relative to the tests'
        // working directory. Any I/O failure fails the test.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/ai-qm-cam/data/launch/config.json"))));
    }

    @Test
    public void laterStartShowsOpenAdThenMovesOn() throws Exception {
        // With firstStart and firstLaunch both false, this counts as a later start, the case in
        // which the open ad is shown.
        AppUtils.firstStart = AppUtils.firstLaunch = false;
        AdManager.INSTANCE.privacyAgreed = true;
        // The config is handed on here as the loader's thread does, before the ad SDK's init
        // finishes, with the splash's first tick between its subscribe part and its ad part.
        LaunchDialogLoader.instance.url = NO_CONFIG;
        LaunchDialogLoader.DataProcessor data = LaunchDialogLoader.instance.dataProcessor;
        // Only the subscribe part gets the config before launch.
        data.subscribeManager.onConfigReceived(launchConfig());
        SplashActivity splash = launch();
        // idle() runs only what is due now and does not move the clock. The splash's start-up work
        // runs, but its first tick does not.
        shadowOf(Looper.getMainLooper()).idle();
        // The ad part gets the config now, one second before the tick that checks for the ad.
        data.openAd.onConfigReceived(launchConfig());
        idle(1);
        assertTrue(data.openAd.showing);
        // While the open ad shows, the splash must not move on.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The stand-in's splash ad closes itself after 5 s.
        idle(5);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void timerForcesNavigationOnceOnly() {
        AdManager.INSTANCE.privacyAgreed = true;
        LaunchDialogLoader.instance.url = NO_CONFIG;
        SplashActivity splash = launch();
        // At 23 s nothing has started: NO_CONFIG brings no config, and nothing else moves the
        // splash on.
        idle(23);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The 24th second forces the move. With no config and no VIP, it goes to purchase.
        idle(1);
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Another forced navigateNext after the timer's one starts nothing more, so navigation
        // happens only once.
        splash.navigateNext(true);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void guidePagesThenPurchase() {
        // Built directly with the style extra that routeWith shows the splash passing for pln_2.
        SplashBootActivity boot = Robolectric.buildActivity(SplashBootActivity.class,
                new Intent().putExtra("name", "pln_2")).setup().get();
        ActivitySplashBootBinding binding = boot.binding;
        // last is the index of the final page. Each next click below moves the pager on by one,
        // and the indicator follows.
        int last = boot.pagerAdapter.getCount() - 1;
        // Pages 1 to last are reached with one click each, so the loop runs getCount() - 1 times.
        // For a three-page guide, the clicks take the pager to 1 and then to 2.
        for (int i = 1; i <= last; i++) {
            binding.next.binding.rootLayout.performClick();
            assertEquals(i, binding.viewPager.getCurrentItem());
        }
        assertEquals(last, ((BootIndicatorAdapter) binding.indicator.getAdapter()).current);
        // A click on the last page starts purchase and finishes the guide.
        binding.next.binding.rootLayout.performClick();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(boot).getNextStartedActivity().getComponent().getClassName());
        assertTrue(boot.isFinishing());
    }

    @Test
    public void foregroundShowsHotStartAdUnlessBackFromPicker() throws Exception {
        AppUtils.newUser = false;
        AdManager.initialized = true;
        // The SDK is initialised with an AdPrivacyConfig and the launch config is handed to the
        // loader. Both are then in place when the app comes back to the foreground.
        GMMediationAdSdk.initialize(AppContext.getContext(), new AdPrivacyConfig());
        LaunchDialogLoader.instance.dataProcessor.onConfigReceived(launchConfig());
        // The flag marks a return from the image picker. The assert after setup shows that the
        // screen's start clears it.
        ImagePicker.launched = true;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(ImagePicker.launched);
        // Stopping and then restarting the plain activity takes the app to the background and
        // back. That return is what starts HotSplashActivity from this screen.
        screen.pause().stop();
        screen.restart().resume();
        Intent hot = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(HotSplashActivity.class.getName(), hot.getComponent().getClassName());

        // Built from the captured intent, so it gets the same extras.
        HotSplashActivity hotSplash = Robolectric.buildActivity(HotSplashActivity.class, hot).setup().get();
        idle(1);
        // After one second the ad is pending and its view is inside the splash_ads container.
        assertTrue(hotSplash.adPending && ((ViewGroup) hotSplash.findViewById(R.id.splash_ads)).getChildCount() > 0);
        idle(5);
        // Once the ad has closed itself, the hot splash only finishes.
        assertTrue(hotSplash.isFinishing());
    }
}
