/*
 * Robolectric tests for PurchaseActivity. open() reads the launch config's "sub" array, parses one
 * entry with SubInfoParser into the shared SubscribeManager's selectedStyle, and starts the page
 * with a "mode" extra. Buying goes through StandInServer, and the server's user state together
 * with PayTask.resultStatus decides whether a buy succeeds. The manager belongs to
 * LaunchDialogLoader and persists from test to test, so Before zeroes its show counters and times,
 * and After clears the style and restores the pay status and the server user.
 */
package com.torvifen.cam.ry.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ads.SubscribeManager;
import app.camera.state.CameraManager;
import app.launcher.LaunchDialogLoader;
import parser.SubInfoParser;

import com.alipay.sdk.app.PayTask;
import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivityPurchaseBinding;
import com.torvifen.cam.ry.home.HomeActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;
import tracking.DeviceIdentifiers;

/**
 * The purchase page with the launch config's styles, buying against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /**
     * The SubscribeManager owned by LaunchDialogLoader's data processor; it is the same object in
     * every test, which is why it is reset before and after each one.
     */
    SubscribeManager manager;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void resetLimits() {
        manager = LaunchDialogLoader.instance.dataProcessor.subscribeManager;
        // Counts start at zero so that a single open() yields the showTotalCount of 1 asserted
        // below.
        manager.showTotalCount = manager.currentDayShowCount = 0;
        manager.showTotalCancelCount = manager.currentDayShowCancelCount = 0;
        manager.firstShowTime = manager.firstShowCancelTime = 0;
    }

    @After
    public void reset() throws Exception {
        manager.selectedStyle = null;
        // Restores the status the tests start from and a plain server user, so a paid, signed user
        // from one test can't make a later buy succeed.
        PayTask.resultStatus = "6001";
        StandInServer.setUser(DeviceIdentifiers.getAndroidId());
    }

    /** Opens the page on the config's style number index (0 pln_1, 1 pln_2). */
    PurchaseActivity open(int style, int mode) throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/ai-qm-cam/data/launch/config.json")), "UTF-8"));
        // The index picks one entry of "sub"; getJSONObject throws if the index is beyond the
        // array.
        manager.selectedStyle = SubInfoParser.parse(config.getJSONArray("sub").getJSONObject(style));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class).putExtra("mode", mode);
        return Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void showsTheStylesPricesAndRefusesToBuyUnagreed() throws Exception {
        PurchaseActivity activity = open(0, 1);
        assertEquals(1, manager.showTotalCount);
        View second = activity.content.recycler.getChildAt(1);
        // Three rows are shown. The second row carries the monthly price, and "vip_month" is
        // selected before any tap.
        assertEquals(3, activity.content.recycler.getChildCount());
        assertEquals("月会员", ((TextView) second.findViewById(R.id.price_top)).getText().toString());
        assertEquals("¥28", ((TextView) second.findViewById(R.id.price)).getText().toString());
        assertEquals("vip_month", activity.selected.id);

        // Without the agree tap first, tapping next only shows the sub_not_agree toast.
        activity.content.nextWidget.binding.rootLayout.performClick();
        assertEquals(text(R.string.sub_not_agree), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBuyFailsUnpaidAndSucceedsOnlyWhenPaid() throws Exception {
        PurchaseActivity activity = open(0, 1);
        activity.content.agreeIcon.performClick();
        activity.content.nextWidget.binding.rootLayout.performClick();
        // The failure toast arrives asynchronously, so the test waits for any toast before reading
        // it.
        StandInServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text(R.string.sub_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(CameraManager.instance.isEnabled());
        assertFalse(activity.isFinishing());

        // The second attempt changes both the server user (effective, signed) and the pay status.
        // Only with both changed does the buy finish, show the success toast, enable CameraManager
        // and start HomeActivity.
        StandInServer.setUser(DeviceIdentifiers.getAndroidId(), "user_status", "effective", "sign_status", "sign");
        PayTask.resultStatus = "9000";
        activity.content.nextWidget.binding.rootLayout.performClick();
        // Finishing is the signal that the paid buy completed.
        StandInServer.await(activity::isFinishing);
        assertEquals(text(R.string.sub_success), ShadowToast.getTextOfLatestToast());
        assertTrue(CameraManager.instance.isEnabled());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeOffersTheRetentionPageOnceThenLeaves() throws Exception {
        // pln_2 leaves to the screen below, not home
        PurchaseActivity activity = open(1, 3);
        ActivityPurchaseBinding binding = activity.binding;
        binding.close.performClick();
        // Advancing the looper 500 ms runs the delayed work from the close tap that shows the
        // retention page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, binding.subRetentionBackground.getVisibility());
        assertFalse(activity.isFinishing());

        // Cancelling the retention offer hides it and subCancel and finishes the page. A null next
        // activity shows nothing is started on leaving.
        binding.subRetention.binding.cancelBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, binding.subRetentionBackground.getVisibility());
        assertEquals(View.GONE, binding.subCancel.getVisibility());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
