package ads;

import org.json.JSONObject;

import ads.model.AdConfig;
import app.media.PreferenceStore;
import callback.AdLoadListener;

/**
 * Holds the ad config of the launch configuration, the ad click counters that AdManager limits
 * requests by (store "ads_click_info"), and the open ad. `showing` is set while a splash ad is on
 * screen, so that leaving for the ad's page and coming back is no hot start.
 */
public final class AppOpenAdManager implements ConfigParser {
    public AdConfig adConfig;
    public final PreferenceStore store = new PreferenceStore("ads_click_info");
    public int clickCount = store.getInt("max_click_count", 0);
    public long firstClickTime = store.getLong("first_click_timer", 0);
    public long lastClickTime = store.getLong("last_click_timer", 0);
    public final AppOpenAdLoader loader = new AppOpenAdLoader();
    public boolean showing;

    @Override
    public void onConfigReceived(JSONObject config) {
        JSONObject ads = config.optJSONObject("ads");
        // A config without ads turns them off; adConfig stays null only until the config arrives.
        adConfig = new AdConfig(ads == null ? new JSONObject() : ads);
        loader.load();
    }

    /**
     * Shows the preloaded open ad, reporting to callback; false when none is ready or it may not
     * be shown now.
     */
    public boolean show(AdLoadListener callback) {
        AdInstance ad = loader.ad;
        if (ad == null || !ad.isAdReady()) {
            return false;
        }
        loader.callback = callback;
        return ad.tryShow();
    }
}
