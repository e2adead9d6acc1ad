/*
 * Each test builds configs from style(), whose defaults pass every filter (switched on, running
 * from 2020 to 2099, app versions 1 to 99, three shows in total and one a day), and overrides one
 * field to fail one filter. Before each test the startup attribution is awaited, and afterwards
 * the campaign and VIP flag are cleared, since both live in shared singletons that the choice
 * reads.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.state.CameraManager;
import stubserver.StandInServer;
import tracking.AttributionInfo;

/**
 * The subscription style the launch config selects, and whether the splash shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeManagerTest {

    /**
     * The primary limits set here are the ones pickStyleKeepsDailyAndTotalLimits reaches.
     */
    private static JSONObject style(String name, int weight) throws JSONException {
        return new JSONObject().put("name", name).put("weight", weight).put("switcher", true)
                .put("start_timer", "2020-01-01 00:00:00").put("end_timer", "2099-01-01 00:00:00")
                .put("min_version", 1).put("max_version", 99)
                .put("primary_config", new JSONObject().put("show_total_count", 3).put("show_count", 1));
    }

    /**
     * The styles go under "sub", in the order given.
     */
    private static JSONObject config(JSONObject... styles) throws JSONException {
        JSONArray sub = new JSONArray();
        for (JSONObject style : styles) {
            sub.put(style);
        }
        return new JSONObject().put("sub", sub);
    }

    @Before
    public void freshAttribution() throws Exception {
        // The startup attribution is in before a test sets or depends on the campaign.
        StandInServer.awaitStartupAttribution();
    }

    @After
    public void reset() {
        AttributionInfo.getInstance().campaign = null;
        CameraManager.instance.session.isVip = false;
    }

    @Test
    public void onlyStylesPassingEveryFilterArePicked() throws JSONException {
        SubscribeManager manager = new SubscribeManager();
        // Each style but the last fails one filter, including an unparseable start date, a channel
        // list without this app and a weight of zero, so pln_1 is the only one left to draw.
        manager.onConfigReceived(config(
                style("off", 5).put("switcher", false),
                style("ended", 5).put("end_timer", "2021-01-01 00:00:00"),
                style("not_started", 5).put("start_timer", "2098-01-01 00:00:00"),
                style("bad_date", 5).put("start_timer", "2020/01/01"),
                style("newer_app", 5).put("min_version", 6),
                style("other_channel", 5).put("channel", new JSONArray().put(101)),
                style("paid_users", 5).put("use_type", "non-organic"),
                style("no_weight", 0),
                style("pln_1", 1)));
        assertEquals("pln_1", manager.selectedStyle.name);
        assertTrue(manager.loaded);
    }

    @Test
    public void campaignStyleWinsOverDefaultStyles() throws JSONException {
        // The campaign name contains summer and not winter.
        AttributionInfo.getInstance().campaign = "summer_sale_01";
        SubscribeManager manager = new SubscribeManager();
        manager.onConfigReceived(config(style("pln_1", 9),
                style("winter", 9).put("camp", new JSONArray().put("winter")),
                style("summer", 1).put("camp", new JSONArray().put("summer"))));
        // The matching campaign style wins even though its weight is 1 against 9.
        assertEquals("summer", manager.selectedStyle.name);
    }

    @Test
    public void savedStyleIsKeptWhileTheConfigListsIt() throws JSONException {
        // This first manager picks pln_1 and saves it for the next.
        new SubscribeManager().onConfigReceived(config(style("pln_1", 1)));

        // Next start: the saved style is kept by name, even where it would not pass the filters.
        SubscribeManager next = new SubscribeManager();
        // pln_2 is heavier and pln_1 is switched off, yet the saved name is kept.
        next.onConfigReceived(config(style("pln_2", 50), style("pln_1", 1).put("switcher", false)));
        assertEquals("pln_1", next.selectedStyle.name);

        // Once it is gone a new one is picked and saved; a config without styles selects none.
        SubscribeManager later = new SubscribeManager();
        later.onConfigReceived(config(style("pln_2", 1)));
        assertEquals("pln_2", later.selectedStyle.name);
        SubscribeManager last = new SubscribeManager();
        // A config with no "sub" still marks loading done.
        last.onConfigReceived(new JSONObject());
        assertNull(last.selectedStyle);
        assertTrue(last.loaded);
    }

    @Test
    public void pickStyleKeepsDailyAndTotalLimits() throws Exception {
        SubscribeManager manager = new SubscribeManager();
        manager.onConfigReceived(config(style("pln_1", 1)));
        // Fresh counts: the style is shown.
        assertTrue(manager.pickStyle().first);

        // One show today equals the daily limit of 1.
        manager.currentDayShowCount = 1;
        assertFalse(manager.pickStyle().first);
        // A day after the first show the daily count starts again.
        manager.firstShowTime = System.currentTimeMillis() - 86_400_001L;
        // One millisecond past a day since the first show.
        assertTrue(manager.pickStyle().first);

        // Three shows equal the total limit of 3.
        manager.showTotalCount = 3;
        assertFalse(manager.pickStyle().first);
        manager.showTotalCount = 0;
        // A VIP is never shown the style, whatever the counts.
        CameraManager.instance.session.isVip = true;
        assertFalse(manager.pickStyle().first);

        // Not shown: the built-in style, which the constructor loads in the background.
        for (int i = 0; i < 100 && manager.defaultStyle == null; i++) {
            // At most 100 waits of 20 ms, about 2 s, after which the assertions run anyway.
            Thread.sleep(20);
        }
        assertSame(manager.defaultStyle, manager.pickStyle().second);
        // This value comes from the bundled raw default style that DefaultStyleTask parses.
        assertEquals("vip_week_cancel", manager.defaultStyle.secondaryConfig.cancelId);
    }
}
