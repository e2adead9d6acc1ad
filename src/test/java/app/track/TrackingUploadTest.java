/*
 * Tests attribution-driven uploads and their retries against StandInServer. Each test first awaits
 * the start-up attribution, and afterwards the attribution singleton is dropped and the server's
 * user for this device reset. The first test makes the server report a paid user and waits for the
 * ecpm and rd1 records and the stored active time. The second swaps in a client whose interceptor
 * counts calls and always throws, and checks that each failure schedules one retry a minute later,
 * not at once.
 */
package app.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AdUtils;
import app.media.FeishuReporter;
import app.media.PreferenceStore;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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

    @Before
    public void freshAttribution() throws Exception {
        StandInServer.awaitStartupAttribution();
    }

    @After
    public void reset() throws Exception {
        // Drops the shared attribution so that a userType set in a test does not remain for the
        // next.
        AttributionInfo.instance = null;
        StandInServer.setUser(DeviceIdentifiers.getAndroidId());
    }

    @Test
    public void paidAttributionReportsEcpmAndActiveUser() throws Exception {
        String device = "\"androidid\":\"" + DeviceIdentifiers.getAndroidId() + "\"";
        StandInServer.setUser(DeviceIdentifiers.getAndroidId(), "af_status", "Non-organic", "media_source", "ads");
        new AttributionVerifier().requestVerify();
        // Both answers are taken in, so that none lands in the next test.
        StandInServer.await(() -> {
            try {
                // A failure while reading the records counts as not done yet, so await keeps
                // waiting instead of failing the test.
                return PreferenceStore.getDefault().getLong("use_active_time", 0) > 0 && !EcpmUploader.instance.uploading
                        && StandInServer.records("ecpm").toString().contains(device)
                        && StandInServer.records("rd1").toString().contains(device);
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(Analytics.getInstance().isPaidUser());
        assertTrue(StandInServer.records("ecpm").toString().contains("\"ecpm\":\"1\""));
    }

    @Test
    public void failedUploadsAreTriedAgainAMinuteLaterNotAtOnce() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        OkHttpClient online = EcpmUploader.instance.client;
        OkHttpClient offline = new OkHttpClient.Builder().addInterceptor(chain -> {
            attempts.incrementAndGet();
            throw new IOException("offline");
        }).build();
        EcpmUploader.instance.client = offline;
        ActiveUserReporter.instance.client = offline;
        AttributionInfo.getInstance().userType = 4;
        EcpmUploader.instance.enqueue("0", "1");
        ActiveUserReporter.instance.checkAndUpload();
        StandInServer.await(() -> attempts.get() >= 2);
        // Half a second with still exactly two attempts, one per uploader, shows that a failure is
        // not retried at once.
        Thread.sleep(500);
        assertEquals(2, attempts.get());
        StandInServer.await(() -> scheduledRetries() == 2);
        // Moving the main looper's clock on by a minute runs both posted retries: two more failed
        // attempts and two more retry logs give 4 and 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        StandInServer.await(() -> attempts.get() == 4 && scheduledRetries() == 4);

        // Online again, the next retry goes through and the queue moves on.
        EcpmUploader.instance.client = online;
        ActiveUserReporter.instance.client = online;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // With the working clients back, the retry due after this minute goes through and
        // uploading turns false.
        StandInServer.await(() -> !EcpmUploader.instance.uploading);
    }

    /** Failed uploads whose retry is posted: onFailure reports each after scheduling its retry. */
    private static long scheduledRetries() {
        // Counts "Analytics" lines of the form track {ecpm=...} or track {active=...}, one per
        // failed upload whose retry was posted.
        return ShadowLog.getLogsForTag("Analytics").stream().filter(log -> log.msg.matches("track \\{(ecpm|active)=.*")).count();
    }

    @Test
    public void logLinesReachTheWebhookStandIn() throws Exception {
        String line = "line-" + System.nanoTime();
        AdUtils.logDebug("CAM-test", line);
        // Calling run directly on this thread sends the line logged above before the check, with
        // no waiting.
        FeishuReporter.INSTANCE.run();
        assertTrue(StandInServer.records("feishu").toString().contains(line));
    }
}
