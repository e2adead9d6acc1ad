package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import java.util.Arrays;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import tracking.AttributionInfo;

/**
 * The filters every entry of the launch config passes: true means "not for this user".
 */
@RunWith(RobolectricTestRunner.class)
public class AdUtilsFiltersTest {

    @Before
    public void freshAttribution() throws Exception {
        StandInServer.awaitStartupAttribution();
    }

    @After
    public void reset() {
        AttributionInfo.getInstance().userType = 1;
        AttributionInfo.getInstance().campaign = null;
    }

    /** Not a filter: the IV for the cipher carries its random bytes. */
    @Test
    public void ivDiffersEachTimeAndIsNotZero() throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = AdUtils.generateIv(aes, "device");
        assertFalse(Arrays.equals(new byte[aes.getBlockSize()], iv));
        assertFalse(Arrays.equals(iv, AdUtils.generateIv(aes, "device")));
    }

    @Test
    public void userTypeVersionAndChannel() throws JSONException {
        JSONObject organic = new JSONObject().put("use_type", "organic");
        JSONObject paid = new JSONObject().put("use_type", "non-organic");
        assertFalse(AdUtils.checkUserType("t", new JSONObject().put("use_type", "ALL")));
        assertFalse(AdUtils.checkUserType("t", organic));
        assertTrue(AdUtils.checkUserType("t", paid));
        AttributionInfo.getInstance().userType = 4;
        assertTrue(AdUtils.checkUserType("t", organic));
        assertFalse(AdUtils.checkUserType("t", paid));

        // The app is version 5.
        assertFalse(AdUtils.checkVersion("t", new JSONObject().put("min_version", 5).put("max_version", 5)));
        assertTrue(AdUtils.checkVersion("t", new JSONObject().put("min_version", 6).put("max_version", 9)));
        assertTrue(AdUtils.checkVersion("t", new JSONObject().put("min_version", 1).put("max_version", 4)));
        // A missing max_version reads as 0, so such an entry applies to no version.
        assertTrue(AdUtils.checkVersion("t", new JSONObject().put("min_version", 1)));

        // The app's channel is 100; no list means every channel.
        assertFalse(AdUtils.checkChannel("t", new JSONObject()));
        assertFalse(AdUtils.checkChannel("t", new JSONObject().put("channel", new JSONArray().put(99).put(100))));
        assertTrue(AdUtils.checkChannel("t", new JSONObject().put("channel", new JSONArray().put(101))));
    }

    @Test
    public void campaignGivesExcludedAndDefaultFlags() throws JSONException {
        JSONObject summer = new JSONObject().put("camp", new JSONArray().put("summer"));
        // (excluded, default list): no camp list puts the entry on the default list.
        assertEquals(Pair.create(false, true), AdUtils.checkCamp("t", new JSONObject()));
        assertEquals(Pair.create(true, false), AdUtils.checkCamp("t", summer));
        AttributionInfo.getInstance().campaign = "summer_sale_01";
        assertEquals(Pair.create(false, false), AdUtils.checkCamp("t", summer));
        assertEquals(Pair.create(true, false),
                AdUtils.checkCamp("t", new JSONObject().put("camp", new JSONArray().put("winter"))));
    }
}
