package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.billing.QueryPayRequest;
import app.camera.state.CameraManager;
import billing.StatusRefreshListener;

/**
 * Trade replies reach their request on the main thread through the dispatch tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeDispatchTest {

    @Test
    public void payQueryResultReachesTheRequest() {
        List<QueryPayRequest.TradeStatus> results = new ArrayList<>();
        QueryPayRequest request = new QueryPayRequest() {
            @Override
            public void onQueryResult(TradeStatus status) {
                results.add(status);
            }
        };
        request.onSuccess("{\"code\":200,\"message\":\"success\",\"trade_status\":\"TRADE_SUCCESS\"}");
        assertEquals(QueryPayRequest.TradeStatus.TRADE_SUCCESS, results.get(0));
    }

    @Test
    public void userStatusReplyUpdatesTheVipState() {
        StatusRefreshListener refresh = new StatusRefreshListener(CameraManager.instance.session, null, null);
        refresh.onSuccess("{\"user_status\":\"expired\",\"sign_status\":\"unsign\"}");
        assertFalse(CameraManager.instance.isEnabled());
        refresh.onSuccess("{\"user_status\":\"effective\",\"sign_status\":\"sign\"}");
        assertTrue(CameraManager.instance.isEnabled());
        assertEquals("sign", CameraManager.instance.session.signStatus);
    }
}
