package app.track;

import static org.junit.Assert.assertTrue;

import app.ads.AdUtils;
import app.media.FeishuReporter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.Analytics;
import stubserver.StandInServer;
import tracking.AttributionInfo;
import tracking.DeviceIdentifiers;

@RunWith(RobolectricTestRunner.class)
public class TrackingUploadTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void reset() throws Exception {
        AttributionInfo.instance = null;
        StandInServer.setUser(DeviceIdentifiers.getAndroidId());
    }

    @Test
    public void paidAttributionReportsEcpmAndActiveUser() throws Exception {
        String device = "\"androidid\":\"" + DeviceIdentifiers.getAndroidId() + "\"";
        StandInServer.setUser(DeviceIdentifiers.getAndroidId(), "af_status", "Non-organic", "media_source", "ads");
        new PurchaseVerifier().requestVerify();
        StandInServer.await(() -> {
            try {
                return StandInServer.records("ecpm").toString().contains(device)
                        && StandInServer.records("rd1").toString().contains(device);
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(Analytics.getInstance().isPaidUser());
        assertTrue(StandInServer.records("ecpm").toString().contains("\"ecpm\":\"1\""));
    }

    @Test
    public void logLinesReachTheWebhookStandIn() throws Exception {
        String line = "line-" + System.nanoTime();
        AdUtils.logDebug("CAM-test", line);
        FeishuReporter.INSTANCE.run();
        assertTrue(StandInServer.records("feishu").toString().contains(line));
    }
}
