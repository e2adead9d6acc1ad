package app.net;

import app.billing.CreateOrderRequest;

/**
 * Main-thread failure step of a trade request chosen by type; the type decides how target and
 * payload are cast. Numbers: 2 CreateOrderRequest (error to its listener).
 */
public final class UiDispatchTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int type;

    public UiDispatchTask(Object target, Object payload, int type) {
        this.target = target;
        this.payload = payload;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                ((CreateOrderRequest) target).listener.onOrderFailed((Exception) payload);
                return;
        }
    }
}
