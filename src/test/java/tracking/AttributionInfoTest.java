/*
 * Checks that a non-organic attribution answer is stored, read back as user type 4 with its
 * campaign by a fresh AttributionInfo, and not downgraded by a later organic answer.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AttributionInfoTest {

    @Before
    public void freshAttribution() throws Exception {
        // Any start-up answer is settled first, so it cannot overwrite what the test sets.
        StandInServer.awaitStartupAttribution();
    }

    @After
    public void reset() {
        AttributionInfo.instance = null;
    }

    @Test
    public void paidAttributionIsKeptAcrossStarts() {
        assertFalse(Analytics.getInstance().isPaidUser());
        Map<String, Object> answer = new HashMap<>();
        answer.put("af_status", "Non-organic");
        answer.put("campaign_name", "spring_cam");
        // updateUserType returns true here because the stored type changes from the unpaid state
        // checked just above.
        assertTrue(AttributionInfo.getInstance().updateUserType(answer));

        AttributionInfo.instance = null; // read back from "track_info" as on the next start
        assertEquals(4, AttributionInfo.getInstance().userType);
        assertTrue(Analytics.getInstance().isPaidUser());
        assertEquals("spring_cam", Analytics.getInstance().getCampaign());
        // organic never downgrades a paid user
        answer.put("af_status", "organic");
        assertFalse(AttributionInfo.getInstance().updateUserType(answer));
    }
}
