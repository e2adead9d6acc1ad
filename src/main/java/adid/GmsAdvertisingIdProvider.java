/*
 * Reads the advertising id by binding the Play services identifier service, sending one Binder
 * transaction and reading the id string from the reply. isAvailable only checks that the Play
 * services package is installed. getInfo does the blocking work and needs a background thread.
 */
package adid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The advertising id of Google Play services, read from its identifier service. Without Play
 * services on the device there is none.
 */
public final class GmsAdvertisingIdProvider implements AdvertisingIdProvider {
    private static final String GMS = "com.google.android.gms";

    /**
     * The context is unused; each call makes a new, stateless provider.
     */
    public static AdvertisingIdProvider forContext(Context context) {
        return new GmsAdvertisingIdProvider();
    }

    @Override
    public boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GMS, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Binds the service and blocks up to 10 s for the answer, so it must not run on the main
     * thread, which delivers the connection.
     */
    @Override
    public Info getInfo(Context context) throws Exception {
        // onServiceConnected is delivered on the main thread, so blocking that thread in poll
        // would keep the binder from arriving before the timeout.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("called on the main thread");
        }
        // Capacity 1: offer never blocks the callback, and a second connection is dropped.
        LinkedBlockingQueue<IBinder> bound = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage(GMS);
        // Fails before any Parcel is taken, so nothing needs recycling on this path.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IllegalStateException("identifier service not found");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            IBinder service = bound.poll(10, TimeUnit.SECONDS);
            if (service == null) {
                throw new IllegalStateException("identifier service did not connect");
            }
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            service.transact(1, data, reply, 0);
            // Rethrows an exception the service wrote into the reply, before the id is read.
            reply.readException();
            return new Info(reply.readString());
        } finally {
            // Runs on success, timeout and remote failure alike, returning both parcels to the
            // pool and unbinding.
            data.recycle();
            reply.recycle();
            context.unbindService(connection);
        }
    }
}
