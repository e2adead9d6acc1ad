package app.net;

import app.billing.CreateOrderRequest;
import app.billing.QueryPayRequest;

/**
 * Main-thread step of a trade request chosen by type; the type decides how target and payload are
 * cast. Numbers: 2 CreateOrderRequest (order string to its listener); 3 QueryPayRequest.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int type;

    public DispatchTask(Object target, Object payload, int type) {
        this.target = target;
        this.payload = payload;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                ((CreateOrderRequest) target).listener.onOrderCreated((String) payload);
                return;
            case 3:
                ((QueryPayRequest) target).onQueryResult((QueryPayRequest.TradeStatus) payload);
                return;
        }
    }
}
