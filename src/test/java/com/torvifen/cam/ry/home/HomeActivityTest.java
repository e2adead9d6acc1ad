/*
 * Robolectric tests that start StandInServer once for the class, pass the launch config to
 * LaunchDialogLoader's processor, build HomeActivity and wait until the home list's adapter has
 * items before checking HomeDataSource and the screen. HomeDataSource.instance and
 * AdUtils.selectedTemplate are static and persist from test to test, so After clears the
 * listeners, both ad lists of the injector and the selected template. One test skips the activity
 * and feeds the home JSON file straight to HomeDataSource, then calls the two ad callbacks with an
 * empty ad response.
 */
package com.torvifen.cam.ry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.cam.ry.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import ads.model.AdPlacement;
import ads.model.AdsInfoModel;
import app.ads.AdUtils;
import app.home.HomeDataSource;
import app.home.HomeListAdCallback;
import app.home.SwapAdCallback;
import app.launcher.LaunchDialogLoader;
import editor.ArtModelItem;
import editor.EmptyItem;
import editor.IntensityItem;
import editor.ItemGroup;
import stubserver.StandInServer;

/**
 * The home screen as the stand-in server's home data fills it: groups and list, a template tap,
 * the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test, since launch() waits on data that this server supplies.
        StandInServer.start();
    }

    @After
    public void reset() {
        // HomeDataSource.instance outlives each test, so without this clear the listeners added in
        // an earlier test would still be called on the next load.
        HomeDataSource.instance.listeners.clear();
        HomeDataSource.instance.adInjector.homeAds = null;
        HomeDataSource.instance.adInjector.swapAds = null;
        AdUtils.selectedTemplate = null;
    }

    /** Home with the launch configuration (face function on) and the home data loaded. */
    static HomeActivity launch() throws Exception {
        // The config is processed before the activity is built, so it is already in place when
        // setup() runs.
        LaunchDialogLoader.instance.dataProcessor.onConfigReceived(new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/ai-qm-cam/data/launch/config.json")))));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Home data arrives asynchronously, and waiting for a non-empty adapter means every later
        // assertion sees loaded data.
        StandInServer.await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void homeDataFillsGroupsListAndScreen() throws Exception {
        HomeActivity activity = launch();
        assertEquals(View.GONE, activity.binding.networkErrorLayout.getVisibility());

        HomeDataSource data = HomeDataSource.instance;
        // Four groups of two; a divider before every group but the first.
        assertEquals(4, data.sections.size());
        // 11 is four groups of two (8) plus three dividers before groups two to four: index 0
        // opens the first group, 2 is the first divider (EmptyItem) and 3 opens the second group.
        assertEquals(11, data.allItems.size());
        assertTrue(data.allItems.get(0) instanceof IntensityItem);
        assertTrue(data.allItems.get(2) instanceof EmptyItem);
        assertTrue(data.allItems.get(3) instanceof ArtModelItem);
        assertEquals(2, ((ItemGroup) data.sections.get(1)).index);
        assertEquals(4, data.homeTemplates.size());
        assertEquals(2, data.homeCards.size());
        assertEquals("cartoon_1", data.cartoonEntry.id);
        assertEquals(2, data.videoSwapItems.size());
        assertEquals(20, data.oldLimit);
    }

    @Test
    public void adLoadsWithoutAdsLeaveTheListsAsTheyAre() throws Exception {
        HomeDataSource data = HomeDataSource.instance;
        data.onSuccess(Files.readAllBytes(Paths.get("stubs/server/data/ai-qm-cam/data/home/test.json")));
        // Duplicating one swap item gives three entries, so a count still at 3 afterwards shows
        // the empty ad response added nothing and removed nothing.
        data.videoSwapItems.add(data.videoSwapItems.get(0));
        AdsInfoModel noAds = new AdsInfoModel(new JSONObject(), 0, AdPlacement.HOME_LIST_NATIVE, null);
        // An empty ad list gives both callbacks a successful response that holds zero ads.
        noAds.ads = new ArrayList<>();
        new HomeListAdCallback(data.adInjector).onResponse(true, noAds);
        new SwapAdCallback(data.adInjector).onResponse(true, noAds);
        assertEquals(4, data.homeTemplates.size());
        assertEquals(3, data.videoSwapItems.size());
    }

    @Test
    public void templateTapOpensDetail() throws Exception {
        HomeActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.list);
        // Measuring and laying out in a 1080x1920 frame binds view holders, and without that
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Adapter position 1 holds the template that must end up in AdUtils.selectedTemplate as
        // "template_2".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("template_2", AdUtils.selectedTemplate.item.id);
    }

    @Test
    public void tabsSwitchPages() throws Exception {
        HomeActivity activity = launch();
        // A tab tap moves the pager to that tab's index and sets the chosen title's alpha to 1 and
        // the other's to 0.5. Tapping the first tab reverses both.
        activity.binding.tabItem2.performClick();
        assertEquals(1, activity.binding.pager.getCurrentItem());
        assertEquals(1f, activity.binding.tabItem2Title.getAlpha(), 0);
        assertEquals(0.5f, activity.binding.tabItem1Title.getAlpha(), 0);

        activity.binding.tabItem1.performClick();
        assertEquals(0, activity.binding.pager.getCurrentItem());
        assertEquals(1f, activity.binding.tabItem1Title.getAlpha(), 0);
    }
}
