/*
 * Drives purchases through CameraManager.openEditor and the VIP status query against
 * StandInServer, whose user record for this device sets what the status checks return. The
 * listener turns each BillingListener callback into an event string that the tests wait on and
 * compare. Pay status and server user are reset after every test, so each test starts with an
 * unpaid user whose payments end in "cancelled".
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.camera.state.CameraManager;

import com.alipay.sdk.app.PayTask;

import history.OpeningRecord;
import history.OpeningRecordStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import product.ProductInfo;
import stubserver.StandInServer;
import tracking.DeviceIdentifiers;

/**
 * Buying against the stand-in server: create order, pay, pay query, status refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty event
     * list.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Each callback appends the string the tests assert on: a loaded product as "paid" with its
     * id, onInitFailed as "cancelled" and onInitSuccess as "failed".
     */
    final BillingBase.BillingListener listener = new BillingBase.BillingListener() {
        @Override
        public void onProductLoaded(ProductInfo product) {
            events.add("paid " + product.item.id);
        }

        @Override
        public void onInitFailed() {
            events.add("cancelled");
        }

        @Override
        public void onInitSuccess() {
            events.add("failed");
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void reset() throws Exception {
        PayTask.resultStatus = "6001";
        StandInServer.setUser(DeviceIdentifiers.getAndroidId());
    }

    @Test
    public void cancelledPaymentFailsAndAPaidOneMakesAVip() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraManager.instance.openEditor(activity, "vip_month", listener);
        StandInServer.await(() -> events.size() == 1);
        assertEquals("cancelled", events.get(0));
        assertFalse(CameraManager.instance.isEnabled());

        // Gives this device user_status effective and sign_status sign on the server, so the
        // refresh after the paid order below makes isEnabled true.
        StandInServer.setUser(DeviceIdentifiers.getAndroidId(), "user_status", "effective", "sign_status", "sign");
        PayTask.resultStatus = "9000";
        CameraManager.instance.openEditor(activity, "vip_week_cancel", listener);
        // Waits for the paid event and the stored opening record together, since the record is
        // read straight after.
        StandInServer.await(() -> events.size() == 2 && !OpeningRecordStore.load().isEmpty());
        assertEquals("paid vip_week_cancel", events.get(1));
        assertTrue(CameraManager.instance.isEnabled());
        OpeningRecord record = OpeningRecordStore.load().get(0);
        assertEquals("6", record.order.getRefundAmount());
        assertEquals(OpeningRecord.Status.paid, record.status);
    }

    @Test
    public void unknownProductFailsTheOrder() throws Exception {
        // vip_none is a product the server does not know: the order fails and the callback
        // recorded as "failed" arrives.
        CameraManager.instance.openEditor(null, "vip_none", listener);
        StandInServer.await(() -> events.size() == 1);
        assertEquals("failed", events.get(0));
    }

    @Test
    public void userStatusComesFromTheServer() throws Exception {
        BillingManager session = CameraManager.instance.session;
        // the start-up refresh finds the user unpaid
        StandInServer.await(() -> session.userStatus == 2);
        assertFalse(CameraManager.instance.isEnabled());

        StandInServer.setUser(DeviceIdentifiers.getAndroidId(), "user_status", "effective", "sign_status", "unsign");
        // A status query after the server's user changes moves userStatus to 3, where isEnabled
        // and isUnsigned both hold.
        new VipStatusListener(session).queryStatus();
        StandInServer.await(() -> session.userStatus == 3);
        assertTrue(CameraManager.instance.isEnabled());
        assertTrue(CameraManager.instance.isUnsigned());
    }
}
