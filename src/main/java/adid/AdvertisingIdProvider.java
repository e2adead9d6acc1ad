package adid;

import android.content.Context;

/**
 * A source of the device's advertising id.
 */
public interface AdvertisingIdProvider {

    boolean isAvailable(Context context);

    Info getInfo(Context context) throws Exception;

    final class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }
    }
}
