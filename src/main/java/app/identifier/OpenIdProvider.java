/*
 * Returns an OpenID string for the device by binding to an external identifier service and
 * querying it through the shared OpenIdClient singleton. The first call on an instance probes
 * support and stores the outcome in the static AdUtils.openIdSupported and openIdChecked flags,
 * which later calls read. Callers must be off the main thread, since a first query can block up to
 * three seconds while the service connects. The result is null when unsupported, empty when the
 * service is unreachable or the query throws, and otherwise the queried value.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;

import app.ads.AdUtils;
import openid.OpenIdClient;
import provider.IdProvider;

public final class OpenIdProvider implements IdProvider {
    /**
     * Per-instance flag, so each new provider probes support again even though the outcome lands
     * in static fields.
     */
    public boolean initialized = false;

    @Override
    public String getId(Context context) {
        // Support is probed once, cached in AdUtils.openIdSupported, and openIdChecked is set.
        if (!initialized) {
            AdUtils.openIdSupported = OpenIdClient.Holder.INSTANCE.isSupported(context.getApplicationContext());
            AdUtils.openIdChecked = true;
            initialized = true;
        }
        if (!AdUtils.openIdChecked) {
            throw new RuntimeException("SDK Need Init First!");
        }
        if (AdUtils.openIdSupported) {
            if (!AdUtils.openIdChecked) {
                throw new RuntimeException("SDK Need Init First!");
            }
            OpenIdClient client = OpenIdClient.Holder.INSTANCE;
            Context applicationContext = context.getApplicationContext();
            // Locking the singleton serialises binding and querying, so a caller arriving after a
            // successful bind finds service set and skips binding.
            synchronized (client) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("Cannot run on MainThread");
                }
                if (client.service == null) {
                    // Bind the OpenID service and wait up to 3 s for the connection
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                    intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                    // Flag 1 is Context.BIND_AUTO_CREATE; if bindService returns false the wait is
                    // skipped and the null check below returns an empty string.
                    if (applicationContext.bindService(intent, client.connection, 1)) {
                        synchronized (client.lock) {
                            try {
                                client.lock.wait(3000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (client.service == null) {
                        return "";
                    }
                }
                try {
                    return client.queryOpenId(applicationContext);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }
        return null;
    }
}
