/*
 * Runs the product list and refund requests against StandInServer, which is started once for the
 * class. The product test reads the list, then aims a second request at a path the server lacks
 * and expects no products but the cached list. The refund test creates and pays an order for this
 * device, stores its opening record, refunds it, saves it as requested through StepRunnable, and
 * expects a second refund to fail.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import tasks.StepRunnable;

import com.alipay.sdk.app.PayTask;

import history.OpeningRecord;
import history.OpeningRecordStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import product.ProductInfo;
import product.ProductItem;
import purchase.PurchaseListenerBase;
import stubserver.StandInServer;
import tracking.DeviceIdentifiers;

@RunWith(RobolectricTestRunner.class)
public class TradeRequestsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void reset() {
        // Restores the default pay status so that the paying status set in the refund test does
        // not carry into later payments.
        PayTask.resultStatus = "6001";
    }

    @Test
    public void productListIsReadAndCached() throws Exception {
        List<Object> answers = new ArrayList<>();
        ProductInfoRequest request = new ProductInfoRequest();
        request.listener = answers::add;
        request.loadProducts();
        StandInServer.await(() -> answers.size() == 1);
        assertEquals("vip_week_cancel", request.products.get(1).id);

        // a failing request (here a path the server lacks) falls back to the cached list
        ProductInfoRequest failing = new ProductInfoRequest();
        failing.url = "https://api.example/cn/track/none";
        failing.listener = answers::add;
        failing.loadProducts();
        StandInServer.await(() -> answers.size() == 2);
        // On failure products stays null, while cachedProducts still holds the list that the
        // successful request above read earlier in this test.
        assertNull(failing.products);
        assertEquals("vip_year", failing.cachedProducts.get(3).sku);
    }

    @Test
    public void refundIsSentOnceAndItsRecordMarkedRequested() throws Exception {
        // a paid order of this device, kept as its opening record
        JSONObject order = new JSONObject().put("device_id", DeviceIdentifiers.getAndroidId())
                .put("order_sku", "vip_month").put("order_price", "28").put("order_type", "period");
        String orderStr = new JSONObject(StandInServer.call("https://api.example/cn/trade/alipay/app/pay/period/create", order))
                .getString("order_str");
        // PayTask takes its result status from this static field; with this value payV2 gives the
        // paid result used for the record.
        PayTask.resultStatus = "9000";
        PurchaseListenerBase.PurchaseResult paid = new PurchaseListenerBase.PurchaseResult(new PayTask(null).payV2(orderStr, true));
        OpeningRecord record = new OpeningRecord(new ProductInfo(new ProductItem(order.put("id", "vip_month")), paid.detail));
        OpeningRecordStore.save(record);

        List<Boolean> results = new ArrayList<>();
        RefundApplyRequest refund = new RefundApplyRequest() {
            @Override
            public void onRefundResult(boolean success) {
                results.add(success);
            }
        };
        refund.apply(record, "phone:13800000000,nikeName:Amy,cause:late");
        StandInServer.await(() -> results.size() == 1);
        assertTrue(results.get(0));
        // StandInServer keeps the calls it gets under "refund", so finding the order number there
        // shows the refund reached it.
        assertTrue(StandInServer.records("refund").toString().contains(record.order.getNumber()));
        // what the refund screen does on success
        record.status = OpeningRecord.Status.requested;
        // Runs the save step that the refund screen runs on success; the record reloaded from the
        // store then shows the requested status.
        new StepRunnable(record, 7).run();
        assertEquals(OpeningRecord.Status.requested, OpeningRecordStore.load().get(0).status);

        refund.apply(record, "again");
        StandInServer.await(() -> results.size() == 2);
        // Applying again for the same record reports false, so a record gets only one refund.
        assertFalse(results.get(1));
    }
}
